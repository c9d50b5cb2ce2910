/*
 * Concrete binding for an event-count card that wires views but binds no expressions. The public
 * constructor collects the views listed in VIEW_IDS into a four-slot array and hands them to the
 * superclass. Each rebind cycle only clears a one-bit dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class EventCountBinding extends EventCountLayoutBinding {
    public long dirtyFlags;

    public EventCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private EventCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By VIEW_IDS, slot 1 is the circle background image, slot 3 the count text and slot 2 the
        // show-all text, passed in that order. Zero observable slots are reserved.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with the single bit 1 and schedules a pass that simply clears
        // it.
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
        // Returns true for any variable id without storing the value, so every setVariable call
        // reports itself handled.
        return true;
    }

    //region Binding

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.circleBackground, 1);
        VIEW_IDS.put(R.id.showAll, 2);
        VIEW_IDS.put(R.id.eventCount, 3);
    }

    //endregion Binding
}
