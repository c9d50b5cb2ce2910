/*
 * Binds a list layout made of a LinearLayout root and one RecyclerView. No view is bound from
 * data, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.meetmijntijd.greatrun.R;

import race.RaceListViewModel;

public class RecyclerListBinding2 extends RecyclerListBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    SparseIntArray viewIds = new SparseIntArray();
    viewIds.put(R.id.recycler, 1);
    sViewsWithIds = viewIds;
  }

  public RecyclerListBinding2(DataBindingComponent bindingComponent, View root) {
    // Two slots are used: slot 0 is the root LinearLayout from its layout tag, and slot 1 is the
    // recycler id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RecyclerView) bindings[1]);
    // this.root is the base-class field, not the constructor parameter of the same name. The
    // parameter view receives the binding tag on the next line.
    this.root.setTag(null);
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
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    if (6 == variableId) {
        // Id 6 is accepted and cast, so a wrong type throws ClassCastException. The view model is
        // then neither stored nor marked dirty, and no rebind is requested.
        RaceListViewModel model = (RaceListViewModel) variable;
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // 0x2: full rebind
  public long dirtyFlags = 0xffff_ffff_ffff_ffffL;
}
