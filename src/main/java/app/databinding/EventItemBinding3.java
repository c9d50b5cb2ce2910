/*
 * Tints the card image of an event row with the current event's primary color, or with the app's
 * colorPrimary resource when the event has none. The root, arrow, divider, card image and title
 * are located and passed to the parent. No variables are bound, so EventColors is read only when a
 * full invalidate sets bit 0x1. A later change of the current event therefore shows only after
 * invalidateAll runs again.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.data.model.Event;

import app.theme.EventColors;

public class EventItemBinding3 extends RelativeCardBinding {

    /**
     * Title, arrow and divider take slots 2 to 4. The root (slot 0) and the image in slot 1 are
     * found by layout tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.arrow, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.divider, 4);
    }

    public long dirtyFlags = -1L;

    public EventItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root, the tagged image and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private EventItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (AppCompatImageView) bindings[3], (RelativeLayout) bindings[0]
            , (View) bindings[4], (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]);
        // Clears the layout tags of the root (slot 0) and the image (slot 1), the two views found
        // by tag.
        final RelativeLayout binding_1 = (RelativeLayout) bindings[0];
        ((RelativeLayout) binding_1).setTag(null);
        final AppCompatImageView binding_3 = (AppCompatImageView) bindings[1];
        ((AppCompatImageView) binding_3).setTag(null);
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Kept boxed so that null means "no event color", distinct from any parsed value,
        // including 0.
        java.lang.Integer colorPrimaryValue = null;
        int colorPrimaryValueInt = 0;
        if ((dirtyFlags & 0x1L) != 0) {
                    // the event's own color if it has one, else the app's primary color
                    Event event = EventColors.INSTANCE.getCurrentEvent();
                    String eventColor;
                    if (event != null && (eventColor = event.getColorPrimary()) != null) {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse. A string like "#FF0000" gives 0xFFFF0000, an opaque red tint.
                        colorPrimaryValue = Color.parseColor(eventColor);
                    }
                    if (colorPrimaryValue == null) {
                        Application context = EventColors.context;
                        if (context == null) {
                            // This throws when the application context has not been assigned, so
                            // EventColors must be set up before any row binds without an event
                            // color.
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                        }
                        colorPrimaryValueInt = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
                    } else {
                        colorPrimaryValueInt = colorPrimaryValue;
                    }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                    cardImage.setImageTintList(ColorStateList.valueOf(colorPrimaryValueInt));
            }
        }
    }

    /**
     * The layout declares no variables, so the value is discarded whatever the id.
     */
    @Override public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
