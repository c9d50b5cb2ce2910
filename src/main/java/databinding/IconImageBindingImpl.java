/*
 * Builds a binding for a CoordinatorLayout that holds one icon image. Slot 1 is iconImageView and
 * slot 0 is the root. The constructor casts both slots, tags the root with this binding and
 * requests a first rebind. With no variables, invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test a dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

/**
 * Shares ImageBinding as its parent with ImageBindingImpl but maps a different view id.
 */
public class IconImageBindingImpl
extends ImageBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        viewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.iconImageView, 1);
    }

    public IconImageBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 2 covers the root slot plus the one mapped id.
        this(bindingComponent, view, IconImageBindingImpl.mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private IconImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The plain ImageView cast selects the parent's ImageView overload. The parent stores no
        // field, so the icon view is reached only through the view hierarchy.
        super(bindingComponent, view, 0, (ImageView)bindings[1]);
        // Every bit is set, so the binding is pending until executeBindings first runs.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout)bindings[0]).setTag(null);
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
        // Returns true for every id and stores nothing.
        return true;
    }
}
