/*
 * Binds a layout of a RelativeLayout root holding a title text and an arrow image to the views
 * that ImageTextBinding exposes, finding both by id through sViewsWithIds. The binding has no
 * variables and no expressions, so a rebind only clears the dirty flag. Creating it maps the
 * views, tags the root with this binding and schedules a first rebind through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class ArrowTitleBinding extends ImageTextBinding {
    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows it to the single bit 1.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.arrow, 2);
    }

    public ArrowTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, title in 1 and arrow in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ArrowTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the arrow before the title, the reverse of their slot order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]
        , (TextView) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find it again from the
        // view.
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
