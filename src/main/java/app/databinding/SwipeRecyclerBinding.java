/*
 * Binds a list screen made of a swipe-to-refresh layout and a RecyclerView inside a LinearLayout
 * root, handing both to the parent. There are no expressions, so executeBindings only clears the
 * dirty flag. An EventsListViewModel can be passed under variable id 6, but it is not stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.meetmijntijd.greatrun.R;

import events.list.EventsListViewModel;

public class SwipeRecyclerBinding extends RefreshListBinding {

    /**
     * swipeRefresh takes slot 1 and recycler slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public long dirtyFlags = -1L;

    public SwipeRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SwipeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        final LinearLayout binding_0 = (LinearLayout) bindings[0];
        ((LinearLayout) binding_0).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit ever set, because setVariable leaves the flags alone.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value for id 6 that is not an EventsListViewModel throws ClassCastException at the
        // cast. Other ids return false.
        if (6 == variableId) {
            // the view model is accepted but not bound to any view
            EventsListViewModel viewModel = (EventsListViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
