/*
 * Binding for a range-slider layout that binds no variables. Three views are found by id into
 * slots 1–3, the root LinearLayout sits at slot 0, and all four go to RangeSliderBinding2. The
 * constructor marks the binding pending, and each pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

import nl.meetmijntijd.greatrun.R;

public class SliderBinding2 extends RangeSliderBinding2 {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.distanceHeader, 1);
    viewIds.put(R.id.valueTextView, 2);
    viewIds.put(R.id.slider, 3);
  }

  public SliderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: slot 0 is the root and slots 1–3 come from viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
  }

  // Receives the views mapped once by the public constructor.
  private SliderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 is passed as the second argument and becomes the container field, which
    // is why the next line clears container's tag.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[0], (RangeSlider) bindings[3], (TextView) bindings[2]);
    this.container.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound; the pass only clears the pending flags.
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
