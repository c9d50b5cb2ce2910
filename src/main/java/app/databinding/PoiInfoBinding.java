package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.blongho.country_data.R;

import nu.veldezo.event_core.data.model.Poi;

import adapters.BindingAdapters;

/**
 * Binding for a poi row whose description shows the poi's name.
 */
public class PoiInfoBinding extends PoiItemBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info, 2);
  }

  public PoiInfoBinding(androidx.databinding.e_2 bindingComponent,
      View root) {
    // Three slots; slot 1 is the description, which is found by its tag rather than by id.
    this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private PoiInfoBinding(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.descriptionView.setTag(null);
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    this.i();
  }

  public long dirtyFlags = -1;

  @Override
  public void i() {
    synchronized(this) {
        // Bit 0x2 is the initial full rebind; 0x1 is set when the poi changes.
        dirtyFlags = 0x2L;
    }


    q();
  }

  @Override
  public boolean g() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

    @Override
    public boolean v(int variableId, Object variable) {
      boolean variableSet = true;
        // Variable id 3 is the poi; every other id is rejected.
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
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3 before the rebind is scheduled.
        b(3);
        q();
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void d() {
      // Takes and clears the flags under the lock so changes made during the bind cause another
      // pass.
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
      }
        Poi poi = mPoi;
        String poiName = null;
        // Rebinds the text on either the initial bind or a poi change.
        long poiFlags = dirtyFlags & 0x3L;

        // A null poi clears the text, because poiName stays null.
        if (poiFlags != 0 && poi != null) {
                poiName = poi.name;
        }
        if (poiFlags != 0) {
            BindingAdapters.setText(this.descriptionView, poiName);
        }
    }
}
