package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.blongho.country_data.R;

/**
 * Binding for a row of two texts with no variables; the only work is the first bind.
 */
public class ActionRowBinding extends DualTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text, 1);
    sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.action, 2);
  }

  public ActionRowBinding(androidx.databinding.e_2 bindingComponent,
      View root) {
    // Three slots: the root layout plus text and action.
    this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ActionRowBinding(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    // Sets the dirty flag and schedules the first bind.
    this.i();
  }

  public long dirtyFlags = -1;

  @Override
  public void i() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
    public boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean v(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    public void d() {
      synchronized(this) {
          dirtyFlags = 0;
      }

    }
}
