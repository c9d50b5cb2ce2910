/*
 * Binds a poi layout that has a root LinearLayout, a name view found by its tag and a text view
 * found by the id info, passing both text views to PoiItemBinding. Setting a poi (directly or
 * through setVariable with id 3) stores it, flags bit 0x1 and requests a rebind. invalidateAll
 * flags bit 0x2. executeBindings takes and clears the flags under the lock, then writes the poi's
 * name into nameView when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Poi;


import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * Binding for the poi sheet: the tagged view shows the poi's name, and the screen writes the
 * distance and address into the info view.
 */
public class PoiInfoBinding extends PoiItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only info is found by id; the name view in slot 1 is located through its tag.
    sViewsWithIds.put(R.id.info, 2);
  }

  public PoiInfoBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Three slots; slot 1 is the name, which is found by its tag rather than by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private PoiInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Clears the name view's layout tag once it has been mapped.
    this.nameView.setTag(null);
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    this.invalidateAll();
  }

  public long dirtyFlags = -1;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything; it is kept separate from the poi bit 0x1, but both fall
        // inside the 0x3 mask in executeBindings.
        dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
        // Id 3 is the poi variable; any other id returns false so the caller knows it was not
        // handled.
        if (3 == variableId) {
            setPoi((Poi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoi(Poi poi) {
        this.mPoi = poi;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears dirtyFlags
            // under the same lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
      long dirtyFlags = 0;
      // Copying and zeroing the flags together means a setPoi that arrives during the pass
      // schedules a new pass instead of being lost.
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
        Poi poi = mPoi;
        String poiName = null;
        // For example, right after construction the flags are 0x2, so poiFlags is 2 and the name
        // is written; after setPoi they are 0x1, which also passes.
        long poiFlags = dirtyFlags & 0x3L;

        // When poi is null, poiName stays null and the name view is still updated with null.
        if (poiFlags != 0 && poi != null) {
                poiName = poi.getName();
        }
        if (poiFlags != 0) {
            TextViewBindingAdapter.setText(this.nameView, poiName);
        }
    }
}
