/*
 * Binds a layout made of one root view, with no IDs to map and no expressions. The constructor
 * only clears the root's tag, registers the binding on it and schedules a bind that just clears
 * the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import nl.meetmijntijd.greatrun.R;

public class SingleViewBinding extends SimpleLayoutBaseBinding  {

  public long dirtyFlags = -1L;

  public SingleViewBinding(DataBindingComponent bindingComponent, View root) {
    // One slot, for the root view, and no ID map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private SingleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((View) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId
, Object obj) {
    // Returns true for every variable ID.
    return true;
  }

  @Override
  protected boolean onFieldChange(int index
, Object obj
, int rebindReason) {
    return false;
  }
}
