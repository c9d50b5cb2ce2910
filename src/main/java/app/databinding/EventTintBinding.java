/*
 * Tints the icon of an icon-and-title row with the current event's primary color, or with the
 * theme's colorPrimary resource when the event has none. The constructor maps four view slots and
 * calls invalidateAll. executeBindings reads and clears the dirty bits under the lock and, if bit
 * 1 was set, resolves the color and applies it as the icon's tint list.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.theme.EventColors;

import nu.veldezo.event_core.data.model.Event;

public class EventTintBinding extends IconTextBinding {
    /**
     * Title and divider are found by id and placed in slots 2 and 3; slot 0 is the FrameLayout
     * root and slot 1 the tagged icon.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(nl.meetmijntijd.greatrun.R.id.divider, 3);
    }

    public long dirtyFlags = -1L;

    public EventTintBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, VIEWS_WITH_IDS));
    }

    private EventTintBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (View) views[3], (AppCompatImageView) views[1], (TextView) views[2]);
        this.iconView.setTag(null);
        ((FrameLayout) views[0]).setTag(null);
        view.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Stays 0 unless bit 1 is set, and is only applied under that same condition.
        int primaryColor = 0;
        long changed = dirtyFlags & 1L;
        if (changed != 0L) {
            // The event's own color, else the theme's primary color
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedColor;
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                // A color string that cannot be parsed makes Color.parseColor throw and aborts the
                // pass; a missing event or color drops through to the theme color below.
                parsedColor = Color.parseColor(colorPrimary);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // throwUninitializedPropertyAccessException always throws; throw null only
                    // tells Java that the branch cannot fall through.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
            } else {
                primaryColor = parsedColor;
            }
        }
        // Image tint lists need API 21; on older versions this binding leaves the icon untinted.
        if (changed != 0L && getBuildSdkInt() >= 21) {
            this.iconView.setImageTintList(ColorStateList.valueOf(primaryColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
