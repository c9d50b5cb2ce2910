/*
 * Binds a countdown layout with a title, an event date, a spacer and value-and-subtitle text pairs
 * for days, hours, minutes and seconds. mapBindings fills a 12-slot array whose slot 0 is the root
 * ConstraintLayout. The constructor casts the slots in the order the base class expects and then
 * schedules a first bind, which has no expressions to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class CountdownBinding extends BaseCountdownBinding {

  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.title, 1);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.eventDate, 2);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.space1, 3);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.days, 4);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.daysSubtitle, 5);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.hours, 6);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.hoursSubtitle, 7);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.minutes, 8);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.minutesSubtitle, 9);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.seconds, 10);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.secondsSubtitle, 11);
  }

  public CountdownBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
  }

  private CountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class takes the views in a different order from their slots: days (slot 4) comes
    // first and title (slot 1) comes last.
    super(bindingComponent, root, 0
        , (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (Space) bindings[3], (TextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    // Sets the flag to 1 and calls requestRebind, so hasPendingBindings reports true until
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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

  /**
   * Takes any variable ID and ignores the value; returning true reports the variable as set.
   */
  @Override
  public boolean setVariable(int variableId
, Object obj) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int index
, Object obj
, int rebindReason) {
    return false;
  }
}
