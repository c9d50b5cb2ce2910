/*
 * Binds a screen that has an action button, a list and a loading container to a SettingsViewModel.
 * Clicks on the action button call the view model, and the container's visibility follows the view
 * model's isUpdating LiveData. Changes are recorded as bits in mDirtyFlags: 0x1 for the LiveData
 * value, 0x2 for the view model and 0x4 for a full rebind. executeBindings consumes these bits
 * after requestRebind. The LiveData is observed through slot 0, so a new value reaches
 * onFieldChange, which sets 0x1 for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;


import click.ClickListener;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;

import app.settings.SettingsViewModel;

import view.binding.VeldezoInputBindingsKt;
public class EventActionRecyclerBinding extends ProgressListBinding implements ClickListener.ClickHandler {
    /**
     * The two views found by id fill slots 3 and 4 of the array that mapBindings returns. Slots 0
     * to 2 come from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /* flag mapping
        flag 0 (0x1L): viewModel.isUpdating
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;
    /**
     * Click listener built with this handler and id 1. It is attached to actionButton only on a
     * full rebind.
     */
    public final View.OnClickListener mCallback6;

    static {
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.loadingIndicator, 4);
    }

    public EventActionRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EventActionRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1, which reserves the single observed slot used for
        // viewModel.isUpdating.
        super(bindingComponent, root, 1, (EventActionButton) bindings[1], (CircularProgressIndicator) bindings[4],
                (FrameLayout) bindings[2], (RecyclerView) bindings[3]);
        // Clears the binding tags that mapBindings used to find the tagged views, including the
        // root FrameLayout in slot 0.
        this.actionButton.setTag(null);
        this.container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads the view model at click time, so a later setVariable takes effect without a rebind.
     * With a null view model the click does nothing.
     */
    @Override
    public final void onIndexClick(int id, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingsViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onActionButtonClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the dirty bits under the lock. A change that arrives while bindings run
        // sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelIsUpdatingGetValue = null;
        // viewModel.isUpdating
        LiveData<Boolean> viewModelIsUpdating = null;
        // viewModel
        SettingsViewModel viewModel = this.viewModel;

        // Mask 7 covers all three bits. For example, after setVariable the flags are 0x2, and 0x2
        // & 7 is nonzero, so the LiveData is read and registered again.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isUpdating
                viewModelIsUpdating = viewModel.isUpdating;
            }
            // Moves the slot 0 observer to the new LiveData. A null here, which comes from a null
            // view model, leaves the slot unobserved.
            updateLiveDataRegistration(0, viewModelIsUpdating);

            if (viewModelIsUpdating != null) {
                // read viewModel.isUpdating.getValue()
                viewModelIsUpdatingGetValue = viewModelIsUpdating.getValue();
            }
        }
        // mCallback6 never changes, so it is attached only on a full rebind. After setVariable
        // alone, 0x2 & 4 is 0 and this step is skipped.
        if ((dirtyFlags & 4L) != 0) {
            this.actionButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 7L) != 0) {
            // The value passed is null when the view model or its LiveData is null.
            VeldezoInputBindingsKt.setViewGoneUnless(this.container, viewModelIsUpdatingGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already satisfies every mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUpdating((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsUpdating(LiveData<Boolean> ViewModelIsUpdating, int fieldId) {
        // Only fieldId 0 marks the value dirty. Returning true makes the binding library schedule
        // a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 6 and returns false, changing nothing, for any other id.
        if (6 == variableId) {
            viewModel = (SettingsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
