/*
 * Binds a profile role screen to a ProfileRoleViewModel. The button's enabled state comes from a
 * Boolean LiveData read from the view model's hasRole field, and a click calls setTrue on its
 * canContinue field. setVariable stores the view model and sets flag 0x2, a change in the observed
 * LiveData sets 0x1, and invalidateAll sets 0x4 for a full refresh. executeBindings re-reads the
 * LiveData for any of the three flags and attaches the click listener only on a full refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.profile.setup.ProfileRoleViewModel;

import nu.veldezo.event_core.components.EventButton;

import click.ClickListener;
public class ToggleSectionBinding extends ButtonCardBinding implements ClickListener.ClickHandler {

    /**
     * Slots 3 to 5 are found by id. Slots 0 to 2 come from layout tags, which the constructor
     * clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.toggleContainer, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 4);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.subtitle, 5);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ToggleSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots. Slot 3 is wrapped in ToggleContainerBinding only when that view exists
        // in the inflated layout, and is null otherwise.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ToggleSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields. Only id 0, the LiveData behind the button's
        // enabled state, is used.
        super(bindingComponent, root, 1, (EventButton) bindings[2], (TextView) bindings[5], (TextView) bindings[4],
                bindings[3] != null ? ToggleContainerBinding.bind((View) bindings[3]) : null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full-refresh pass attaches a non-null
        // listener. Source id 1 is the only one, and onIndexClick does not check it.
        mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Stored before the flag is set, so the scheduled pass reads this view model and
            // re-registers the observer for it.
            this.mViewModelState = (app.profile.setup.ProfileRoleViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        switch (localFieldId) {
            case 0 :
                // Id 0 matches updateLiveDataRegistration in executeBindings. Any other id, or a
                // field id other than 0, sets no flag and returns false.
                return onChangeViewModelCanContinue((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanContinue(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanContinue, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.profile.setup.ProfileRoleViewModel viewModel = mViewModelState;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanContinue = null;
        java.lang.Boolean viewModelCanContinueGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue = false;

        // 0x7 covers every flag, so any change re-reads the LiveData. Only the click listener
        // block below is limited to 0x4.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canContinue
                    viewModelCanContinue = viewModel.hasRole;
                }


                // A null view model unregisters the earlier observer, so a replaced view model
                // stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelCanContinue);


                // safeUnbox below turns a null value into false. The button is therefore disabled
                // when there is no view model, no LiveData or no value.
                if (viewModelCanContinue != null) {
                    // read viewModel.canContinue.getValue()
                    viewModelCanContinueGetValue = viewModelCanContinue.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanContinueGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.button.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue);
        }
    }
    @Override
    public final void onIndexClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.profile.setup.ProfileRoleViewModel viewModel = mViewModelState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time; with none set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            app.extensions.ExtensionsKt.setTrue(viewModel.canContinue);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
