/*
 * Binds a list screen with an EventActionButton, a swipe-to-refresh layout and a RecyclerView to a
 * NotificationsViewModel; tapping the button calls dismiss on the model. The constructor finds the
 * button by tag and the other two views by id. It creates one ClickListener with source id 1 and
 * requests a full rebind, which attaches that listener. setVariable stores the model, and the
 * click handler reads it when the button is tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;

import click.ClickListener;
public class SwipeToolbarBinding extends SwipeListBinding implements click.ClickListener.ClickHandler {

    /**
     * swipeRefresh takes slot 2 and recycler slot 3. The button in slot 1 is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public long dirtyFlags = -1L;

    public SwipeToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SwipeToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (EventActionButton) bindings[1], (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]);
        // eventButton is the parent's field, filled from slot 1 by the super call, so its tag can
        // be cleared here.
        this.eventButton.setTag(null);
        final LinearLayout binding_0 = (LinearLayout) bindings[0];
        ((LinearLayout) binding_0).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the scheduled rebind has a listener to attach.
        mboundView1 = new click.ClickListener(this, 1);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listener is set only on a full invalidate; it reads viewModel at click time, so
        // setting a view model later still works.
        if ((dirtyFlags & 0x2L) != 0) {
                this.eventButton.setOnClickListener(mboundView1);
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            // A value that is not a NotificationsViewModel throws ClassCastException here. It is
            // assigned before the flag is set, so a tap after this call uses it.
            this.viewModel = (app.notifications.NotificationsViewModel) variable;
            synchronized(this) {
                // executeBindings never reads bit 0x1, so this pass changes no views.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onIndexClick(int sourceId, android.view.View callbackArg) {
        // The source id is ignored because only one listener exists. A tap before any view model
        // is set does nothing.
        boolean viewModelNotNull = false;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {

            viewModel.dismiss();
        }
    }
    /**
     * The button's listener; it reports source id 1.
     */
    public final android.view.View.OnClickListener mboundView1;
}
