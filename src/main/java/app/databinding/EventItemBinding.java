/*
 * Tints a list row's image with the current event's primary color, falling back to the theme's
 * colorPrimary resource. The constructor maps six view slots, registers the binding on the root
 * and calls invalidateAll, which sets bit 1 and requests a rebind. executeBindings then snapshots
 * and clears dirtyFlags under the lock, and applies the tint only when bit 1 was set.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.theme.EventColors;

import nu.veldezo.event_core.data.model.Event;

public class EventItemBinding extends ListItemBinding {
    /**
     * Slots 2 to 5 are filled by id lookup; slot 0 is the ConstraintLayout root and slot 1 the one
     * other tagged view.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.icon, 2);
        VIEWS_WITH_IDS.put(nl.meetmijntijd.greatrun.R.id.name_and_distance, 3);
        VIEWS_WITH_IDS.put(R.id.info, 4);
        VIEWS_WITH_IDS.put(nl.meetmijntijd.greatrun.R.id.divider, 5);
    }

    /**
     * -1 marks every bit dirty until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public EventItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, VIEWS_WITH_IDS));
    }

    private EventItemBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (AppCompatImageView) views[1], (View) views[5], (AppCompatImageView) views[2], (TextView) views[4], (TextView) views[3]);
        this.imageView.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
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
        int primaryColor = 0;
        long changed = dirtyFlags & 1L;
        if (changed != 0L) {
            // The event's own color, else the theme's primary color
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedColor;
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot read,
                // which ends executeBindings; with no event or no color, the theme color is used
                // instead.
                parsedColor = Color.parseColor(colorPrimary);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Throws UninitializedPropertyAccessException when EventColors.context was
                    // never set; throw null just closes the branch for Java's flow checks.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
            } else {
                primaryColor = parsedColor;
            }
        }
        // setImageTintList exists from API 21, so below that level the image keeps its layout
        // tint.
        if (changed != 0L && getBuildSdkInt() >= 21) {
            this.imageView.setImageTintList(ColorStateList.valueOf(primaryColor));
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
        // Nothing observable is registered, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
