package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

/**
 * Binding of the icon image layout; the root is a CoordinatorLayout and slot 1 holds the icon.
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
        this(bindingComponent, view, IconImageBindingImpl.mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private IconImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView)bindings[1]);
        // -1 marks all bits dirty until the first bind.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout)bindings[0]).setTag(null);
        // Lets the binding be looked up from its root view.
        view.setTag(R.id.dataBinding, (Object)this);
        this.i();
    }

    @Override
    public void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean g() {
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
    public void i() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.q();
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean v(int variableId, Object object) {
        return true;
    }
}
