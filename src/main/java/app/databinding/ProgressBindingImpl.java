/*
 * Binds a frame holding one progress bar and tints the bar with the current event's primary color.
 * There are no variables or observed fields, so the only dirty bit in use is bit 1, the
 * full-rebind bit set by invalidateAll(). executeBindings() takes and clears the word under the
 * lock, resolves the color, and applies it.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;
import app.theme.EventColors;

public class ProgressBindingImpl extends AbstractBinding {
    public long dirtyFlags;
    public final ProgressBar progressBar;

    public ProgressBindingImpl(final DataBindingComponent component, final View view) {
        // The id map is null, so both slots, the root frame at 0 and the bar at 1, come from the
        // layout's bound views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private ProgressBindingImpl(final DataBindingComponent component, final View view, final Object[] binds) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        ((FrameLayout) binds[0]).setTag(null);
        this.progressBar = (ProgressBar) binds[1];
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int tintColor = 0;
        // The color comes from the event's primary color string when both exist, so "#43A047"
        // becomes 0xFF43A047. Otherwise it comes from R.color.colorPrimary through
        // EventColors.context, which throws UninitializedPropertyAccessException if not yet set.
        if ((l & 0x1L) != 0x0L) {
            final Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedColor;
            if (currentEvent != null && (colorPrimary = currentEvent.getColorPrimary()) != null) {
                parsedColor = Color.parseColor(colorPrimary);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                final Application appContext = EventColors.context;
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                tintColor = ContextCompat.getColor(appContext, R.color.colorPrimary);
            } else {
                tintColor = parsedColor;
            }
        }
        // Indeterminate tint lists exist from API 21 on, so below that the bar keeps its theme
        // color.
        if ((l & 0x1L) != 0x0L && getBuildSdkInt() >= 21) {
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(tintColor));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object o) {
        // Returns true for every variable id and stores nothing.
        return true;
    }
}
