/*
 * Binds a search screen to a SearchEventsViewModel. The query LiveData and the search field are
 * bound both ways, and a loading LiveData switches between a progress bar and the result list.
 * setVariable stores the view model and sets flag 0x4. LiveData changes set 0x1 for loading and
 * 0x2 for the query, and 0x8 marks a full refresh. executeBindings re-reads and re-registers only
 * the LiveData whose flag or view model changed, then writes the affected views. Two
 * ClickListeners send clicks on the action button and on the card to onIndexClick, which calls
 * into the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchEventsViewModel;

import nu.veldezo.event_core.components.EventActionButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import view.binding.VeldezoInputBindingsKt;
import click.ClickListener;
public class SearchResultsBinding extends RecyclerInputBinding implements ClickListener.ClickHandler {

    /**
     * Only the toolbar, in slot 6, is found by id. Slots 0 to 5 come from layout tags, which the
     * constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.toolbar, 6);
    }
    /**
     * The progress bar in slot 4. This class keeps it as its own field instead of passing it to
     * the parent.
     */
    @NonNull
    public final android.widget.ProgressBar mboundView4;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    /**
     * Two-way binding for the search text. Edits in inputEditText are written back to
     * viewModel.query, and nothing is written when the view model or query is null.
     */
    public androidx.databinding.InverseBindingListener textAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the field's text changes, once setTextWatcher has installed this listener in a
        // full-refresh pass. Setting the query fires its observer, which sets 0x2 and schedules a
        // pass that writes the same text back into the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.query.getValue()
            //         is viewModel.query.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(SearchResultsBinding.this.inputEditText);
            // localize variables for thread safety
            // viewModel.query != null
            boolean viewModelQueryJavaLangObjectNull = false;
            // viewModel.query
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;
            // viewModel
            app.search.SearchEventsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The query is read from the view model at the moment of the edit, not from the
                // last pass, so the text goes to whatever query the current view model holds.
                viewModelQuery = viewModel.getQuery();
                viewModelQueryJavaLangObjectNull = ((viewModelQuery) != (null));
                if (viewModelQueryJavaLangObjectNull) {




                    viewModelQuery.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public SearchResultsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the loading LiveData and 1 is the
        // query LiveData.
        super(bindingComponent, root, 2, (EventActionButton) bindings[1], (RecyclerView) bindings[3],
                (CardView) bindings[5], (EditText) bindings[2], (LinearLayout) bindings[6]);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.cardView.setTag(null);
        this.inputEditText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the branches of onIndexClick. Both listeners are attached in
        // full-refresh passes.
        mCallback16 = new ClickListener(this, 1);
        mCallback17 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because the masks 0xd, 0xe and 0xf all contain it. A full
                // refresh therefore re-reads both LiveData values and attaches the listeners and
                // the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of the generated BR class
        if (6 == variableId) {
            // 0x4 is part of both 0xd and 0xe, so a new view model re-registers both observers
            // against its own LiveData objects.
            this.mViewModel = (app.search.SearchEventsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match updateLiveDataRegistration in executeBindings. Any other id, or a field id
        // other than 0, returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelQuery(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQuery, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.search.SearchEventsViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibleViewModelLoadingVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingVisible = null;
        java.lang.String viewModelQueryGetValue = null;
        java.lang.Boolean viewModelLoadingVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQuery = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers a loading change (0x1), a new view model (0x4) or a full refresh (0x8). A
            // query change alone skips this block; for example, flags of only 0x2 enter only the
            // 0xe block below.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingVisible
                    viewModelLoadingVisible = viewModel.getLoading();
                }
                // With a null view model this unregisters the previous observer, so the old view
                // model's loading state no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelLoadingVisible);


                // A missing view model, LiveData or value leaves the Boolean null. safeUnbox turns
                // null into false, so the negated value for the list becomes true.
                if (viewModelLoadingVisible != null) {
                    // read viewModel.loadingVisible.getValue()
                    viewModelLoadingVisibleGetValue = viewModelLoadingVisible.getValue();
                }
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingVisible.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibleViewModelLoadingVisibleGetValue = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibleGetValue));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.getQuery();
                }
                updateLiveDataRegistration(1, viewModelQuery);


                if (viewModelQuery != null) {
                    // read viewModel.query.getValue()
                    viewModelQueryGetValue = viewModelQuery.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback16);
            this.cardView.setOnClickListener(mCallback17);
            // Installed only on a full refresh. textAttrChanged is the only listener given to the
            // watcher; the before and on-change slots are null.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, textAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The progress bar gets the raw Boolean and the list gets its negation, so the two
            // views receive opposite values whenever the value is non-null.
            VeldezoInputBindingsKt.setViewGoneUnless(this.mboundView4, viewModelLoadingVisibleGetValue);
            VeldezoInputBindingsKt.setViewGoneUnless(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibleViewModelLoadingVisibleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for a query change, a new view model or a full refresh. A null view model or
            // null query writes null text.
            TextViewBindingAdapter.setText(this.inputEditText, viewModelQueryGetValue);
        }
    }
    // sourceId 1: action button, sourceId 2: rounded card view
    @Override
    public final void onIndexClick(int sourceId, android.view.View callbackArg_0) {
        // Both branches read mViewModel at click time and do nothing when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                SearchEventsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.handleClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.search.SearchEventsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the view model's focus request to ExtensionsKt.trigger. The input
                    // field itself is not touched here.
                    app.extensions.ExtensionsKt.trigger(viewModel.getFocusRequest());
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
