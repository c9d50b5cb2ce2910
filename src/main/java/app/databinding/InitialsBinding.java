package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

/**
 * Binding for a frame holding the initials text; it has no variables.
 */
public class InitialsBinding extends LabelBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.initials, 1);
  }

  public InitialsBinding(androidx.databinding.e_2 bindingComponent,
      View root) {
    // Two slots: the root frame and the initials text.
    this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private InitialsBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules the first bind; nothing else is bound later.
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
        // Reports any variable as set while ignoring it.
        return true;
    }

    @Override
    public void d() {
      synchronized(this) {
          dirtyFlags = 0;
      }

    }
}
