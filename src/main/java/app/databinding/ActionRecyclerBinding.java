/*
 * Binds a layout made of a LinearLayout root, an action button and a recycler to a
 * SettingsUnitsViewModel. The constructor maps the three views, clears their tags, creates one
 * click callback and marks everything dirty, and executeBindings then attaches that callback to
 * the button. A click goes to onIndexClick, which reads the view model only at that moment.
 * Setting a new view model therefore needs no rebinding of the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import click.ClickListener;

import nl.meetmijntijd.greatrun.R;

public class ActionRecyclerBinding extends ListEventBinding implements ClickListener.ClickHandler {

    /**
     * The recycler is in binding slot 2; slots 0 and 1, the root and the action button, are found
     * through their layout tags instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
    }
    /**
     * Bit 0x1 marks a newly set view model and bit 0x2 a full invalidation. Every bit starts set,
     * and the constructor's invalidateAll then narrows it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final View.OnClickListener mCallback1;

    public ActionRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActionRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (nu.veldezo.event_core.components.EventActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.actionButton.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable this binding accepts; any other id returns false.
        if (6 == variableId) {
            this.viewModel = (app.settings.units.SettingsUnitsViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onIndexClick(int sourceId, android.view.View callbackArg_0) {
        app.settings.units.SettingsUnitsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAction();
        }
    }
}
