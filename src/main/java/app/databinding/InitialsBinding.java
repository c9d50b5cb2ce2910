/*
 * Binds a layout whose root FrameLayout holds one text view found by the id initials, and passes
 * it to LabelBinding. The constructor maps two slots (root and text), clears the root's layout
 * tag, registers the binding on the root and marks it dirty. No variable or observed field is
 * bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class InitialsBinding extends LabelBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the initials text view; slot 0 is the root.
    sViewsWithIds.put(R.id.initials, 1);
  }

  public InitialsBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private InitialsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    // Storing the binding under R.id.dataBinding lets data binding look it up again from the root
    // view.
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  public long dirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }


    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id but stores nothing; no view reads a variable.
        return true;
    }

    @Override
    protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }

    }
}
