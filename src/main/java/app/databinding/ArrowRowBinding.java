/*
 * Binds a row layout whose root LinearLayout holds a text view found by the id text and an image
 * view found by the id arrow, and passes both to IconTitleBinding. The constructor maps the views,
 * clears the root's layout tag, registers the binding on the root and marks it dirty. Rebinding
 * only resets dirtyFlags, since no variable or observed field drives any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class ArrowRowBinding extends IconTitleBinding {
  /**
   * Slot 1 is the text view and slot 2 the arrow image; slot 0, the root, is found by its tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text, 1);
    sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.arrow, 2);
  }

  public ArrowRowBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ArrowRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arrow image in slot 2 comes before the text view in slot 1 to match IconTitleBinding's
    // constructor.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    // dirtyFlags goes from -1 to 1 here, so a first pass is still pending after construction.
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
        // Returns true for every id without storing the value; no view depends on a variable.
        return true;
    }

    @Override
    protected void executeBindings() {
      synchronized(this) {
          dirtyFlags = 0;
      }

    }
}
