/*
 * Binds an image, title and subtitle layout to IconTextBinding4, using the same dirty-flag pattern
 * with no bound variables. The constructor locates the views, clears the root tag, stores itself
 * under the dataBinding tag and invalidates, and executeBindings then only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class ImageTitleBinding2 extends IconTextBinding4 {
    public static final SparseIntArray viewIdMap;
    /**
     * -1 marks every bit dirty until the first executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(nl.meetmijntijd.greatrun.R.id.subtitle, 3);
    }

    public ImageTitleBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus image, title and subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings, indexed as in viewIdMap
    private ImageTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (subtitle) goes in ahead of bindings[2] (title), so a change to
        // IconTextBinding4's constructor parameters must keep this order in step.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        this.invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the value to 1 so that hasPendingBindings returns true until requestRebind
            // leads to executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
