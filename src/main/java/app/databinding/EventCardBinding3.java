/*
 * Binds an event card layout that has no variables. The constructor locates nine views, hands them
 * to the superclass fields, registers itself on the root and queues a first pass. Later passes
 * only clear dirtyFlags, because nothing is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class EventCardBinding3 extends CardInfoBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings returns; slot 0 is absent here
     * and is filled with the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card, 1);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.content, 2);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.image, 3);
        viewIdMap.put(R.id.sponsoredTag, 4);
        viewIdMap.put(R.id.contentBackground, 5);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.title, 6);
        viewIdMap.put(R.id.subtitle, 7);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.time, 8);
    }

    public long dirtyFlags = -1L;

    public EventCardBinding3(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 through 8, so the array covers the highest index in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private EventCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (android.widget.LinearLayout) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6]);
        // Clears the binding tag on this view once mapping has used it.
        this.contentLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
