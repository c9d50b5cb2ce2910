/*
 * Binding for a list row that tints its avatar image. The tint is the current event's primary
 * colour, or the app's colorPrimary resource when there is none. The constructor maps six slots,
 * hands them to ProfileHeaderBinding3 and marks the binding dirty. executeBindings takes the flags
 * under the lock, clears them, and applies the tint only when bit 1 is set.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
public class ListItemBinding2 extends ProfileHeaderBinding3 {
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.name, 2);
    viewIds.put(R.id.status, 3);
    viewIds.put(R.id.arrow, 4);
    viewIds.put(R.id.divider, 5);
  }

  public ListItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: slot 0 is the root, slot 1 is the avatar (which has no entry in viewIds), and
    // slots 2–5 come from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
  }

  // Receives the views mapped once by the public constructor.
  private ListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (View) bindings[5], (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.avatar.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so an invalidateAll arriving during this
    // pass sets them again and schedules another pass.
    long dirtyFlags = 0L;
    int colorPrimary = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    if ((dirtyFlags & 1) != 0L) {
      // A null event, or an event without a colour key, takes the resource fallback below.
      Event event = EventColors.INSTANCE.getCurrentEvent();
      String colorKey = event != null ? event.getColorPrimary() : null;
      // Color.parseColor turns a key like "#336699" into 0xFF336699. A string it cannot parse
      // throws IllegalArgumentException and aborts the binding pass.
      Integer customColor = (colorKey != null) ? Color.parseColor(colorKey) : null;
      if (customColor == null) {
        Application context = EventColors.context;
        // If EventColors.context was never set, this raises UninitializedPropertyAccessException
        // naming "context". EventColors must therefore be initialised before the first pass
        // reaches this fallback.
        if (context == null) {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        // Reading the field makes sure the resolver's static state is initialised.
        colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
      } else {
        colorPrimary = customColor;
      }
    }

    // setImageTintList needs API 21, so on older builds the avatar stays untinted. The dirty bit
    // is checked again so that a clean pass never touches the tint.
    if ((dirtyFlags & 1) != 0L && getBuildSdkInt() >= 21) {
      this.avatar.setImageTintList(ColorStateList.valueOf(colorPrimary));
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
    // Accepts every variable id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
