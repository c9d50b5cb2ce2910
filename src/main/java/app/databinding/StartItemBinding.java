/*
 * Concrete binding for a start item row that wires views but binds no expressions. Its views are
 * collected through VIEW_IDS into a four-slot array and passed to the superclass. Each rebind only
 * clears a one-bit dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class StartItemBinding extends StartTextBinding {

    public long dirtyFlags;

    public StartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private StartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By VIEW_IDS, slot 3 is the description text, 1 the icon image and 2 the start text,
        // passed in that order. No observable slots are reserved.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Swaps the -1 above for bit 1 and schedules a pass that just clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int arg_2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Accepts any variable id without storing the value, so every call reports itself handled.
        return true;
    }

    //region Binding

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.icon_image_view, 1);
        VIEW_IDS.put(R.id.start_text_view, 2);
        VIEW_IDS.put(R.id.description_text_view, 3);
    }

    //endregion Binding
}
