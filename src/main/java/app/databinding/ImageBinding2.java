/*
 * Binds a layout with an icon and an image, and tints the icon with the current event's primary
 * color. invalidateAll sets bit 0x1, the only bit this binding uses. executeBindings then parses
 * the event's colorPrimary and falls back to the theme's colorPrimary, read through
 * EventColors.context, when the event or its color is missing. It applies the result as the icon's
 * tint list on API 21 and up.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.Event;
import app.theme.EventColors;

public class ImageBinding2 extends IconBaseBinding  {

  /**
   * Only image is found by ID, at slot 2; slot 1 holds icon and slot 0 holds the root FrameLayout.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(nl.meetmijntijd.greatrun.R.id.image, 2);
  }

  public ImageBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private ImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]
        );
    this.icon.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing the flags inside the lock keeps any invalidation made during this pass for the
      // next one.
      this.dirtyFlags = 0;
    }
    int colorPrimaryInt = 0;

    if ((dirtyFlags & 0x1L) != 0) {
        // the event's own color wins; otherwise the theme color is used
        Event event = EventColors.INSTANCE.getCurrentEvent();
        String primaryColor;
        Integer parsedPrimary;
        if (event != null && (primaryColor = event.getColorPrimary()) != null) {
            // For example, "#FF0000" parses to 0xFFFF0000, while a string that Color.parseColor
            // cannot read throws IllegalArgumentException.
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
    }
    // setImageTintList exists from API 21 on, so on older devices the icon's tint is left as it
    // is.
    if ((dirtyFlags & 0x1L) != 0 && getBuildSdkInt() >= 21) {
        this.icon.setImageTintList(ColorStateList.valueOf(colorPrimaryInt));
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

  @Override
  public boolean setVariable(int variableId
, Object obj) {
    // Returns true for every variable ID and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int index
, Object obj
, int rebindReason) {
    return false;
  }
}
