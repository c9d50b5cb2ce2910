/*
 * Tints an icon and a second view with the current event's primary color, falling back to the
 * app's primary color. Its one dirty bit is set only by invalidateAll, so the color is read on the
 * first bind and on each later invalidateAll. A change to the current event shows only after
 * invalidateAll is called again. No variables or LiveData are bound.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.EventColors;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;
public class TintedEventBinding extends ToolbarIconBinding {

    public long dirtyFlags;
    public final View tintedView;

    public TintedEventBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // No id map is passed, so all three slots come from the layout's binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private TintedEventBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, matching onFieldChange returning
        // false.
        super(component, root, 0, (AppCompatImageView) bindings[2]);
        this.dirtyFlags = -1L;
        // Clearing these tags removes the binding markers mapBindings read to locate the views.
        this.iconView.setTag(null);
        CoordinatorLayout layout = (CoordinatorLayout) bindings[0];
        layout.setTag(null);
        this.tintedView = (View) bindings[1];
        this.tintedView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing under the lock means a concurrent invalidateAll sets the bit again
        // and schedules another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int colorPrimary = 0;
        // Bit 1 is the only bit, so the first bind and every invalidateAll recompute the color.
        boolean colorPrimaryValue = (flags & 1L) != 0L;
        if (colorPrimaryValue) {
            // event color when set and parseable, otherwise the app's primary color
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String color;
            Integer parsedColor;
            if (event != null && (color = event.getColorPrimary()) != null) {
                // Color.parseColor turns a string such as "#FF0000" into 0xFFFF0000.
                parsedColor = Color.parseColor(color);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Throws when EventColors.context was never assigned. The throw null after it
                    // cannot be reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // read for its class-initialization side effect
                colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                colorPrimary = parsedColor;
            }
        }
        // Tint lists need API 21. Below that, both views keep their own colors.
        if (colorPrimaryValue && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconView.setImageTintList(ColorStateList.valueOf(colorPrimary));
            this.tintedView.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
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
            // Setting bit 1 makes the next executeBindings recompute and apply the color.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int id) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything or requesting a rebind.
        return true;
    }
}
