/*
 * Concrete binding for the date-range filter item with no variables and no observed data. Its
 * constructor maps views into a nine-slot array through the static id table, hands them to
 * DateRangeBaseBinding and sets one dirty bit; the binding pass then only clears that bit. The
 * slot numbers in the id table and the casts in the private constructor must agree, or a view is
 * cast to the wrong type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.meetmijntijd.greatrun.R;

public class DateRangeBinding extends DateRangeBaseBinding {

    /**
     * Starts at -1 so a pending pass is reported until the first binding pass clears it.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static 
    {
        // View id to array slot: slot 0 is the root, so the eight ids fill slots 1 to 8, which is
        // why mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateHeader, 1);
        sViewsWithIds.put(R.id.plusMinusIcon, 2);
        sViewsWithIds.put(R.id.dateContent, 3);
        sViewsWithIds.put(R.id.rangeRecycler, 4);
        sViewsWithIds.put(R.id.customRangeContainer, 5);
        sViewsWithIds.put(R.id.dateText, 6);
        sViewsWithIds.put(R.id.iconImageView, 7);
        sViewsWithIds.put(R.id.clear_icon_image_view, 8);
    }

    public DateRangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, since nothing is observed. Each cast reads a slot from the id table,
        // e.g. clear_icon_image_view maps to 8, which becomes clearIconImageView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8],
                (ConstraintLayout) bindings[5],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[1],
                (TextView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[2],
                (RecyclerView) bindings[4],
                (LinearLayout) bindings[0]
        );
        // Clears the root layout's tag once the view is captured.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout; any nonzero value makes hasPendingBindings
            // true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // No views to update; clearing the flag is all a binding pass does.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
