/*
 * Binds the main navigation layout: a ConstraintLayout root holding a CoordinatorLayout snackbar
 * anchor, a FragmentContainerView nav host and a BottomNavigationView, each found by id and passed
 * to BottomNavBinding. The constructor maps four slots, clears the root's tag, registers itself on
 * the root and marks itself dirty. Because nothing is bound to variables or observed fields,
 * executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.meetmijntijd.greatrun.R;

public class MainNavBinding2 extends BottomNavBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots 1 to 3 of a four-slot array; slot 0 is the root, found by its layout tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.snackbar_anchor, 1);
    sViewsWithIds.put(R.id.overview_nav_host, 2);
    sViewsWithIds.put(R.id.bottom_nav, 3);
  }

  public MainNavBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private MainNavBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the order 3, 2, 1 (bottom nav, nav host, snackbar anchor) to match
    // BottomNavBinding's parameters; swapping them would fail the casts.
    super(bindingComponent, root, 0
        , (BottomNavigationView) bindings[3]
        , (FragmentContainerView) bindings[2]
        , (CoordinatorLayout) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves dirtyFlags at 1 so hasPendingBindings reports a pending pass until executeBindings
    // clears it.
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
        // There are no local observed fields (count 0), so no change can dirty the binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }

    }
}
