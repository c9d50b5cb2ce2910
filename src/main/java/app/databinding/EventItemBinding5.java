/*
 * Binds an event list item whose label link color and secondary button colors follow the current
 * event. Bit 0x2 in dirtyFlags, which only invalidateAll sets, drives the single binding pass.
 * executeBindings takes the primary and secondary colors from
 * EventColors.INSTANCE.getCurrentEvent() and falls back to the theme colors colorPrimary and
 * colorAccent through EventColors.context. It then writes those colors to label and
 * secondaryButton.
 */
package app.databinding;

import android.app.Application;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import article.ArticleViewModel;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;
import app.theme.EventColors;

public class EventItemBinding5 extends EventListItemBaseBinding  {

  /**
   * Slots 1 and 2 are not listed; they hold label and secondaryButton, the two views that
   * executeBindings writes to, and slot 0 holds the root layout.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.image, 3);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.sponsoredTag, 4);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.imageSubtitle, 5);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.title, 6);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.time, 7);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.subtitle, 8);
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.actionButton, 9);
  }

  public EventItemBinding5(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private EventItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EventButton) bindings[9], (TextView) bindings[1], (AppCompatImageView) bindings[3], (TextView) bindings[5], (EventButton) bindings[2], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6]
        );
    this.label.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.secondaryButton.setTag(null);
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so an invalidation that arrives while this pass
    // runs sets new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Both colors start at 0 and keep that value when bit 0x2 is clear, but the setters below run
    // only when that bit is set.
    int colorAccentInt = 0;
    int colorPrimaryInt;

    if ((dirtyFlags & 0x2L) != 0) {
        // the event's own colors win; otherwise the theme colors are used
        Event event = EventColors.INSTANCE.getCurrentEvent();
        String primaryColor;
        Integer parsedPrimary;
        if (event != null && (primaryColor = event.getColorPrimary()) != null) {
            // Color.parseColor turns a string such as "#FF0000" into 0xFFFF0000 and throws
            // IllegalArgumentException for a format it cannot read; nothing here catches it.
            parsedPrimary = Color.parseColor(primaryColor);
        } else {
            parsedPrimary = null;
        }
        if (parsedPrimary == null) {
            Application context = EventColors.context;
            if (context == null) {
                // Fails with the Kotlin lateinit error when EventColors.context was never set.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            colorPrimaryInt = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
        } else {
            colorPrimaryInt = parsedPrimary;
        }
        // The current event is fetched a second time, so the accent color comes from whatever
        // getCurrentEvent returns at this point.
        Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
        String accentColor;
        Integer parsedAccent;
        if (currentEvent != null && (accentColor = currentEvent.getColorSecondary()) != null) {
            parsedAccent = Color.parseColor(accentColor);
        } else {
            parsedAccent = null;
        }
        if (parsedAccent == null) {
            Application context = EventColors.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            colorAccentInt = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorAccent);
        } else {
            colorAccentInt = parsedAccent;
        }
    } else {
        colorPrimaryInt = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // label gets the accent color for its links, and secondaryButton gets the primary color
        // for both its icon tint and its text.
        label.setLinkTextColor(colorAccentInt);
        secondaryButton.setIconTint(colorPrimaryInt);
        secondaryButton.setTextColor(colorPrimaryInt);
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
        // Sets only bit 0x2, the one bit that executeBindings checks.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId
, Object obj) {
    switch(variableId) {
      case 6: {
        // no expression reads the variable; only its type is checked
        ArticleViewModel viewModel = (ArticleViewModel) obj;
        return true;
      }
    }
    // Any ID other than 6 returns false, reporting that this layout has no such variable.
    return false;
  }

  @Override
  protected boolean onFieldChange(int index
, Object obj
, int rebindReason) {
    return false;
  }
}
