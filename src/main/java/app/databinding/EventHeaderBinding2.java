/*
 * Binding for an event header layout that binds no variables. The static id table places eleven
 * views at slots 1–11 of the array that mapBindings fills, with slot 0 the root. The private
 * constructor casts those slots into the argument order ParticipantItemBinding4 expects and then
 * marks the binding pending. executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public class EventHeaderBinding2 extends ParticipantItemBinding4 {
  /**
   * Maps each view id to its slot in the bindings array, so mapBindings knows where to store each
   * view it finds.
   */
  public static final SparseIntArray viewIds;

  /**
   * Any nonzero value counts as pending in hasPendingBindings; invalidateAll sets it to 1 and
   * executeBindings resets it to 0.
   */
  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.image, 1);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.favorite, 2);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.logoGuideEnd, 3);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.logo, 4);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.sportsContainer, 5);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.sportsFlow, 6);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.name, 7);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.location, 8);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.bullet, 9);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.date, 10);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.flag, 11);
  }

  public EventHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 12 covers slot 0 for the root plus the eleven ids in viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
  }

  // Receives the views mapped once by the public constructor.
  private EventHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: the bullet view in slot 9
    // comes first and the flow in slot 6 comes last. Each cast must match the view type found at
    // that id, or construction fails with ClassCastException.
    super(bindingComponent, root, 0, (View) bindings[9], (TextView) bindings[10], (ImageView) bindings[2], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[1], (TextView) bindings[8], (AppCompatImageView) bindings[4], (Guideline) bindings[3], (TextView) bindings[7], (ConstraintLayout) bindings[5], (Flow) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
    // again from the root view.
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    // Leaves the binding pending and requests a rebind, so the first binding pass is scheduled as
    // soon as the binding is built.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no bound expressions, so the pass only clears the flags, and hasPendingBindings
      // then returns false.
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
    // Reports every variable id as accepted but stores nothing, so setting any variable has no
    // effect on the views.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind.
    return false;
  }
}
