/*
 * Binds an action button and a loading container to a SettingsEditProfileViewModel. Clicks go to
 * onActionClick, and the container's visibility follows the view model's loading LiveData.
 * dirtyFlags uses bit 1 for a loading change, bit 2 for a new view model and bit 4 for a full
 * rebind. The listener is attached only under bit 4, while any of the three bits re-reads loading.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;

import click.ClickListener;
import app.settings.editprofile.SettingsEditProfileViewModel;

import view.binding.VeldezoInputBindingsKt;
public class LoadingRecyclerBinding extends RecyclerBaseBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Holds every bit until invalidateAll in the constructor sets it to 4.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener actionButtonListener;

    static {
        // The recycler and loading indicator fill slots 3 and 4. Slots 1 and 2 come from tags, and
        // slot 0 is the root FrameLayout.
        viewsWithIds.put(R.id.recycler, 3);
        viewsWithIds.put(R.id.loadingIndicator, 4);
    }

    public LoadingRecyclerBinding(DataBindingComponent bindingComponent, View view) {
        // Builds a 5-slot array for the root and four views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private LoadingRecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 1 action button, 4 progress indicator, 2 container, 3 recycler. One
        // observable slot is reserved for loading.
        super(bindingComponent, view, 1, (EventActionButton) bindings[1], (CircularProgressIndicator) bindings[4], (FrameLayout) bindings[2], (RecyclerView) bindings[3]);
        this.actionButton.setTag((Object) null);
        this.container.setTag((Object) null);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Uses id 1, but onIndexClick handles every id the same way.
        this.actionButtonListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Forwards any click to onActionClick, and drops it while no view model is set.
     */
    @Override
    public final void onIndexClick(int sourceId, View view) {
        SettingsEditProfileViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.onActionClick();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        Boolean loading = null;
        // Reads and clears the flags under the lock, so a change flagged while views are updated
        // schedules another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsEditProfileViewModel mViewModel = this.mViewModel;
        // Bit 1, 2 or 4 causes a fresh loading read. For example, setVariable alone leaves flags
        // at 2, so changed is 2 and the listener is not attached again.
        long changed = flags & 7;
        if (changed != 0) {
            LiveData<Boolean> liveData = mViewModel != null ? mViewModel.getLoading() : null;
            // Keeps observable slot 0 on the current view model's LiveData; passing null clears
            // the registration.
            updateLiveDataRegistration(0, liveData);
            loading = liveData != null ? liveData.getValue() : null;
        }
        if ((flags & 4) != 0) {
            this.actionButton.setOnClickListener(this.actionButtonListener);
        }
        if (changed != 0) {
            // Only the container's visibility depends on loading; the recycler and indicator are
            // not touched here.
            VeldezoInputBindingsKt.setViewGoneUnless(this.container, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which already covers a fresh read of loading.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Only observable slot 0 with field id 0 sets bit 1 and returns true to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 6 returns false with no state change. A value of another type throws
        // ClassCastException at the cast.
        if (6 != variableId) {
            return false;
        }
        this.mViewModel = (SettingsEditProfileViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies property 6 and requests a rebind, so the new view model's loading data is
        // picked up.
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
