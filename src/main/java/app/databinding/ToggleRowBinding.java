/*
 * Binds a layout that has several root views, mapping a divider view and a LinearLayout at slots 0
 * and 1 by tag and a title TextView and a SwitchMaterial toggle by id, then passing them to
 * SwitchRowBinding2 with roots[0] as the root. The constructor clears the tags, tags every root
 * with the binding and marks it dirty. No variables are bound, so executeBindings only resets the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class ToggleRowBinding extends SwitchRowBinding2 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids fill slots 2 and 3; slot 1 (the divider) and slot 0 (the LinearLayout) are found by
    // their tags.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.toggle, 3);
  }

  public ToggleRowBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View[] roots) {
    // The array form of mapBindings walks every root in the array, not just the first.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, null, sViewsWithIds));
  }
  private ToggleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (SwitchMaterial) bindings[3]
        );
    this.divider.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    // setRootTag stores the binding on each of the root views, so it can be found from any of
    // them.
    setRootTag(roots);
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
        // Returns true for any id while storing nothing; no view in this binding reads a variable.
        return true;
    }

    @Override
    protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }

    }
}
