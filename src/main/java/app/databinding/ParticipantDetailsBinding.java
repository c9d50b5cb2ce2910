/*
 * Binding for a participant details layout in which only the group variable, a ParticipantStats,
 * reaches the views. setGroup stores the group, sets dirty bit 2 and requests a rebind.
 * invalidateAll sets bit 4. executeBindings takes and clears the flags, and if either bit is set
 * it formats distance, finish time and remaining time from the group into dateText, statusText and
 * eventText. With a null group all three texts receive null. The participant variable is
 * type-checked and then discarded.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Participant;

import app.race.ParticipantStats;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ParticipantDetailsBinding extends ParticipantDetailBinding4 {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.timeCounter, 4);
    viewIds.put(R.id.showOnMapButton, 5);
    viewIds.put(R.id.unlockMessage, 6);
    viewIds.put(R.id.distanceDescription, 7);
    viewIds.put(R.id.dividerDistancePace, 8);
    viewIds.put(R.id.paceDescription, 9);
    viewIds.put(R.id.dividerPaceFinish, 10);
    viewIds.put(R.id.finishDescription, 11);
    viewIds.put(R.id.overall, 12);
    viewIds.put(R.id.overallDescription, 13);
    viewIds.put(R.id.dividerOverallGender, 14);
    viewIds.put(R.id.gender, 15);
    viewIds.put(R.id.genderDescription, 16);
    viewIds.put(R.id.splitsTitle, 17);
    viewIds.put(R.id.splits, 18);
    viewIds.put(R.id.rankingButton, 19);
    viewIds.put(nl.meetmijntijd.greatrun.R.id.title, 20);
    viewIds.put(R.id.arrow, 21);
    viewIds.put(R.id.disclaimer, 22);
  }

  public ParticipantDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots: slot 0 is the root, slots 1–3 are three text views with no entry in viewIds, and
    // slots 4–22 come from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIds));
  }

  // Receives the views mapped once by the public constructor.
  private ParticipantDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order; for example slot 21 (arrow) is passed
    // first and slot 6 (unlockMessage) last. Each cast must match the view found there.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[21], (TextView) bindings[22], (TextView) bindings[1], (TextView) bindings[7], (View) bindings[8], (View) bindings[14], (View) bindings[10], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[9], (RelativeLayout) bindings[19], (EventButton) bindings[5], (RecyclerView) bindings[18], (TextView) bindings[17], (TextView) bindings[4], (TextView) bindings[20], (TextView) bindings[6]);
    this.dateText.setTag(null);
    this.statusText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.eventText.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from the
    // root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    String eventTextString = null;
    String statusTextString = null;
    String dateTextString = null;
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Reads the field once, so the null check and all three format calls use the same group even
    // if setGroup runs meanwhile.
    ParticipantStats group = this.group;
    // The mask 6 covers bit 2 from setGroup and bit 4 from invalidateAll. For example, right after
    // construction the flags are 4, 4 & 6 = 4, so the texts are filled.
    if ((dirtyFlags & 6L) != 0L && group != null) {
      // The distance formatter is given the root view's context; the other two formatters take no
      // arguments.
      dateTextString = group.formatDistance(getRoot().getContext());
      statusTextString = group.formatFinishTime();
      eventTextString = group.formatRemainingTime();
    }

    // This runs even when the group is null, so the three texts are set to null rather than
    // keeping stale values.
    if ((dirtyFlags & 6L) != 0L) {
      TextViewBindingAdapter.setText(this.dateText, dateTextString);
      TextViewBindingAdapter.setText(this.statusText, statusTextString);
      TextViewBindingAdapter.setText(this.eventText, eventTextString);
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
      // Bit 4 is the value the executeBindings mask checks for a full refresh.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 is the participant and id 5 the group; any other id returns false. A value of the wrong
    // type throws ClassCastException.
    if (2 == variableId) {
      // The participant is only type-checked; nothing in this layout binds it.
      Participant participant = (Participant) variable;
    } else if (5 == variableId) {
      setGroup((ParticipantStats)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The body is empty, so a participant set here is dropped and no rebind is requested.
   */
  @Override
  public void setParticipant(@Nullable Participant participant) {
  }

  @Override
  public void setGroup(@Nullable ParticipantStats group) {
    // The field is written outside the lock; only the dirty bit is set under it.
    this.group = group;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    // Notifies listeners of property id 5, the same id that setVariable routes here.
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
