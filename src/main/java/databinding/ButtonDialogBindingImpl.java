/*
 * Builds the button dialog binding from an inflated view. A static table gives each view id a slot
 * index, the library's mapBindings fills a 17-slot array from the view tree, and the private
 * constructor casts each slot into the parent's fields. No variables are bound, so the rebind
 * cycle only touches a dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class ButtonDialogBindingImpl
extends ButtonDialogBinding {
    /**
     * Slots 1 to 16 are listed here. Slot 0 is the LinearLayout root, which the constructor reads
     * as bindings[0].
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit field of pending work: zero means nothing is pending, and invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        viewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.frame_layout, 1);
        sparseIntArray.put(R.id.title_message_container, 2);
        sparseIntArray.put(R.id.title_text_view, 3);
        sparseIntArray.put(R.id.message_text_view, 4);
        sparseIntArray.put(R.id.message_space, 5);
        sparseIntArray.put(R.id.button_1_linear_layout, 6);
        sparseIntArray.put(R.id.button_1_button, 7);
        sparseIntArray.put(R.id.button_2_linear_layout, 8);
        sparseIntArray.put(R.id.button_2_button, 9);
        sparseIntArray.put(R.id.button_3_linear_layout, 10);
        sparseIntArray.put(R.id.button_3_button, 11);
        sparseIntArray.put(R.id.button_divider, 12);
        sparseIntArray.put(R.id.button_container, 13);
        sparseIntArray.put(R.id.negative_text_view, 14);
        sparseIntArray.put(R.id.negative_positive_divider_view, 15);
        sparseIntArray.put(R.id.positive_text_view, 16);
    }

    public ButtonDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 17 is the array size: the root slot plus the 16 ids in viewsWithIds.
        this(bindingComponent, view, ButtonDialogBindingImpl.mapBindings(bindingComponent, view, 17, null, viewsWithIds));
    }

    private ButtonDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the type of the view at that slot, or construction throws
        // ClassCastException. Slot numbers follow viewsWithIds; for example, slot 7 is
        // button_1_button and becomes button1Button.
        super(bindingComponent, view, 0, (TextView)bindings[7], (LinearLayout)bindings[6], (TextView)bindings[9], (LinearLayout)bindings[8], (TextView)bindings[11], (LinearLayout)bindings[10], (LinearLayout)bindings[13], (View)bindings[12], (FrameLayout)bindings[1], (Space)bindings[5], (TextView)bindings[4], (View)bindings[15], (TextView)bindings[14], (TextView)bindings[16], (LinearLayout)bindings[2], (TextView)bindings[3]);
        // Every bit is set, so the binding counts as pending from the start until executeBindings
        // clears it.
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        // Tags the root with this binding under R.id.dataBinding, so the library can find the
        // existing binding for this view instead of building another.
        view.setTag(R.id.dataBinding, (Object)this);
        // Runs last, after every field is set, because it requests a rebind that leads to
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole pass. After this,
            // hasPendingBindings returns false until the next invalidateAll.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            long pending = 0L;
            // Any nonzero value counts as pending, including the -1 set in the constructor.
            if (flags != 0L) {
                pending = 1L;
            }
            return pending != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flag update is under the lock; requestRebind runs outside it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Accepts every variable id and stores nothing, matching an executeBindings that has
        // nothing to apply.
        return true;
    }
}
