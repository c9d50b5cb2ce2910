/*
 * Tints the card's icon with the current event's primary color, falling back to the colorPrimary
 * resource. This happens on the first bind and on each invalidateAll, when bit 1 of dirtyFlags is
 * set. The binding observes nothing, so no other change ever triggers a rebind.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import app.theme.EventColors;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public class EventCardBinding2 extends AbstractCardBinding {
    /**
     * Maps six view ids to slots 2 to 7 of the lookup array; slot 1, the icon, and slot 0, the
     * root CardView, are found by tag.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.imageContainer, 2);
        viewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 3);
        viewsWithIds.put(R.id.initials, 4);
        viewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 5);
        viewsWithIds.put(R.id.button, 6);
        viewsWithIds.put(nl.meetmijntijd.greatrun.R.id.time, 7);
    }

    public EventCardBinding2(DataBindingComponent bindingComponent, View view) {
        // Fills 8 slots: the root in slot 0 and the card's views in slots 1 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewsWithIds));
    }

    private EventCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 6 button, 3 image, 2 image container, 1 icon, 4 initials, 7 time, 5 title.
        // The argument 0 means no observable slots are reserved.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[6], (ImageView) bindings[3], (CardView) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], 0);
        ((AppCompatImageView) this.icon).setTag((Object) null);
        ((CardView) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1 so the first pass applies the icon tint.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        int primaryColor;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is the only flag this binding uses. It is set by invalidateAll and by the initial
        // -1, and it gates both the color lookup and the tint.
        if ((flags & 1) != 0) {
            Event event = EventColors.INSTANCE.getCurrentEvent();
            // An unparseable color string makes Color.parseColor throw IllegalArgumentException. A
            // missing event or a null color string leads to the resource fallback instead.
            Integer parseColor = (event == null || event.getColorPrimary() == null) ? null : Integer.valueOf(Color.parseColor(event.getColorPrimary()));
            if (parseColor == null) {
                Application context = EventColors.context;
                if (context != null) {
                    parseColor = Integer.valueOf(ContextCompat.getColor(context, R.color.colorPrimary));
                } else {
                    // Throws UninitializedPropertyAccessException when EventColors.context is
                    // unset and the resource fallback is needed.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            primaryColor = parseColor.intValue();
        } else {
            primaryColor = 0;
        }
        // setImageTintList needs API 21, so below that the icon keeps its own colors.
        if ((flags & 1) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            ((AppCompatImageView) this.icon).setImageTintList(ColorStateList.valueOf(primaryColor));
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable slots are registered, so there is never a field change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
