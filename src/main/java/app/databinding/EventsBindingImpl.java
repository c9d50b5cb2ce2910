/*
 * Concrete TitleRecyclerBinding for an events list with a peek area, an event count text, a
 * divider and a recycler view. The constructor maps those four ids plus the root into a five-slot
 * array and forwards them to the superclass. It then tags the root with this binding and schedules
 * a rebind, which only clears the dirty flag because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.meetmijntijd.greatrun.R;

public class EventsBindingImpl
extends TitleRecyclerBinding {
    /**
     * Slot indices for mapBindings; 0 is reserved for the root LinearLayout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll writes 1; zero means no pending rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.peekContent, 1);
        viewsWithIds.put(R.id.eventsAmount, 2);
        viewsWithIds.put(R.id.divider, 3);
        viewsWithIds.put(R.id.eventsRecycler, 4);
    }

    public EventsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    // Takes the views found by mapBindings, indexed as registered in viewsWithIds
    private EventsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Superclass order is divider, count text, recycler, peek layout, so the slots go 3, 2, 4,
        // 1.
        super(bindingComponent, view, 0, (View) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[4], (LinearLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No observable fields are registered, so nothing outside can dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every id returns true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
