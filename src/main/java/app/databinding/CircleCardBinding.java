/*
 * Wraps a card layout whose root is a CardView and passes its circleBackground image and showAll
 * text to the parent binding. The layout has no variables and no expressions. Its dirty flag only
 * records whether the full rebind requested in the constructor has run yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class CircleCardBinding extends ImageTitleBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so the two
     * ids take slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circleBackground, 1);
        sViewsWithIds.put(R.id.showAll, 2);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;

    public CircleCardBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CircleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        // The root's layout tag is cleared once mapping is done.
        final CardView binding_0 = (CardView) bindings[0];
        ((CardView) binding_0).setTag(null);
        // Stores this binding on the root under the dataBinding id, so the view can be mapped back
        // to its binding.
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
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * The layout declares no variables, so the value is discarded whatever the id.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
