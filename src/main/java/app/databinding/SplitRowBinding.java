/*
 * Holds the three text views of a split row (name, pace and duration), with no bound variables. A
 * binding pass only clears the dirty flags, so this binding writes nothing into the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class SplitRowBinding extends InfoRowsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are found by resource id, and the root LinearLayout at slot 0 makes four
        // slots in all.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.splitName, 1);
        viewsWithIds.put(R.id.pace, 2);
        viewsWithIds.put(R.id.splitDuration, 3);
        sViewsWithIds = viewsWithIds;
    }

    public long mDirtyFlags;

    public SplitRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SplitRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Text views go in the parent constructor's order: pace, then duration, then split name.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root keeps a reference to this binding so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work only while the bit set by invalidateAll has not yet been cleared by
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
