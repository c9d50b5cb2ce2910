/*
 * Binds a row layout whose root LinearLayout holds two text views, found by the ids text and
 * action, and passes both to DualTextBinding. The constructor maps the views, clears the root's
 * layout tag, registers itself on the root and marks everything dirty. executeBindings then only
 * clears the flag, because no variable or observed field feeds any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class ActionRowBinding extends DualTextBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root and is found through
   * its layout tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text, 1);
    sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.action, 2);
  }

  public ActionRowBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActionRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (action) is passed before slot 1 (text) to match the parameter order of
    // DualTextBinding.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    // Sets dirtyFlags to 1 so hasPendingBindings stays true until the first executeBindings runs.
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
        // Accepts any variable id and stores nothing; executeBindings reads no variable.
        return true;
    }

    @Override
    protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }

    }
}
