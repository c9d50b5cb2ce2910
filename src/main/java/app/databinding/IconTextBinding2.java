/*
 * Binds a layout whose roots come as an array to the icon and label that ImageLabelBinding
 * exposes. No id map is given, so neither view is looked up by id; the first root is handed to the
 * superclass as its view, and setRootTag links the roots to this binding. With no variables or
 * expressions, a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconTextBinding2 extends ImageLabelBinding {
    public long dirtyFlags = -1L;

    public IconTextBinding2(DataBindingComponent bindingComponent, View[] roots) {
        // Two slots and no id map: the icon in 0 and the label in 1.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
    }

    private IconTextBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (AppCompatImageView) bindings[0]
        , (TextView) bindings[1]
        );
        icon.setTag(null);
        label.setTag(null);
        setRootTag(roots);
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
            // Clearing the flag is the whole rebind, after which hasPendingBindings reports false.
            this.dirtyFlags = 0L;
        }
    }
}
