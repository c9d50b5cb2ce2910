/*
 * Binds a layout whose root is itself a single TextView and passes that view to TextBinding. The
 * constructor maps one slot, clears the view's layout tag, registers the binding on it and marks
 * it dirty. No variables or observed fields exist, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class SingleTextBinding3 extends TextBinding {

  public SingleTextBinding3(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // One slot and no id map: slot 0 is the root TextView, found by its tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private SingleTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    ((TextView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets dirtyFlags to 1 so a first binding pass is pending.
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
        // The local field count is 0, so there is nothing to observe and every change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value; executeBindings reads no variable.
        return true;
    }

    @Override
    protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }

    }
}
