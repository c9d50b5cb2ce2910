/*
 * Builds the text input binding from an inflated LinearLayout root. viewsWithIds numbers nine
 * views 1 to 9, mapBindings fills a 10-slot array, and the private constructor casts each slot
 * into the parent's fields. No variables are bound, so the rebind cycle only sets, tests and
 * clears a dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class EditTextBindingImpl
extends EditTextBinding {
    /**
     * For example, titleContainer is slot 1 and errorTextView is slot 9; slot 0 is the root and is
     * not listed.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        viewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.titleContainer, 1);
        sparseIntArray.put(R.id.titleTextView, 2);
        sparseIntArray.put(R.id.info_button, 3);
        sparseIntArray.put(R.id.validation_container, 4);
        sparseIntArray.put(R.id.validationBackground, 5);
        sparseIntArray.put(R.id.editText, 6);
        sparseIntArray.put(R.id.iconImageView, 7);
        sparseIntArray.put(R.id.clear_icon_image_view, 8);
        sparseIntArray.put(R.id.errorTextView, 9);
    }

    public EditTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 10 covers the root slot plus the nine mapped ids.
        this(bindingComponent, view, EditTextBindingImpl.mapBindings(bindingComponent, view, 10, null, viewsWithIds));
    }

    private EditTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots reach the parent in its parameter order: slot 8 (clear_icon_image_view) first and
        // slot 4 (validation_container) last. A slot holding a view of another type throws
        // ClassCastException here.
        super(bindingComponent, view, 0, (ImageView)bindings[8], (EditText)bindings[6], (TextView)bindings[9], (ImageView)bindings[7], (ImageView)bindings[3], (LinearLayout)bindings[1], (TextView)bindings[2], (ImageView)bindings[5], (FrameLayout)bindings[4]);
        // Every bit is set, marking the binding pending until the first executeBindings clears it.
        this.dirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, (Object)this);
        // Called after the root is tagged, so the rebind request finds a fully wired binding.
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
            // Only bit 1 is used here; any nonzero value reads as pending.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Accepts every variable id and keeps nothing, because executeBindings has nothing to
        // apply.
        return true;
    }
}
