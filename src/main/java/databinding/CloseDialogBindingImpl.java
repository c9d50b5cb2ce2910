/*
 * Builds the close dialog binding from an inflated FrameLayout root. viewsWithIds numbers four
 * views 1 to 4, mapBindings fills a 5-slot array, and the private constructor casts the slots into
 * the parent's fields. No values are bound: invalidateAll sets a dirty bit and requests a rebind,
 * executeBindings clears it, and setVariable accepts only variable id 6.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class CloseDialogBindingImpl
extends CloseDialogBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        viewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.icon_image_button, 1);
        sparseIntArray.put(R.id.title_text_view, 2);
        sparseIntArray.put(R.id.message_text_view, 3);
        sparseIntArray.put(R.id.close_image_button, 4);
    }

    public CloseDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 covers the root slot plus the four mapped ids.
        this(bindingComponent, view, CloseDialogBindingImpl.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private CloseDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order: slot 4
        // (close_image_button) first, then slots 1, 3 and 2.
        super(bindingComponent, view, 0, (AppCompatImageView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        // Every bit is set, so the binding is pending from construction until the first
        // executeBindings.
        this.dirtyFlags = -1L;
        ((FrameLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            long pending = 0L;
            if (flags != 0L) {
                pending = 1L;
            }
            return pending != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 rather than 1. Any nonzero value makes hasPendingBindings true, and
            // executeBindings clears all bits.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only variable id 6 returns true; every other id returns false. The value is cast to
        // String, so a non-String value throws ClassCastException, and the string is then
        // discarded.
        if (6 == variableId) {
            String string = (String)object;
            return true;
        }
        return false;
    }
}
