/*
 * Binds a layout made of a container, a border and an icon, none of which is driven by data. The
 * constructor finds the views once and passes them to the base class, and each rebind only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class BorderedIconBinding extends MarkerPoiBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    SparseIntArray viewIds = new SparseIntArray();
    viewIds.put(R.id.border, 1);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.icon, 2);
    sViewsWithIds = viewIds;
  }

  public BorderedIconBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 3-slot array. Slot 0 is the root, and the border and icon ids from
    // sViewsWithIds land in slots 1 and 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private BorderedIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[1],
        (AppCompatImageView) bindings[2]);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  // 0x1: full rebind
  public long dirtyFlags = 0xffff_ffff_ffff_ffffL;
}
