/*
 * Binds a card layout to AbstractCardBinding: an image container, image, initials, title, time, a
 * button and an icon, then tints the icon. The tint is the current event's primary colour when the
 * event has one, else the app's colorPrimary resource read through EventColors' context. With no
 * variables, that colour is read only during a rebind that follows invalidateAll, the first of
 * which the constructor schedules.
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

import androidx.core.content.ContextCompat;

import app.theme.EventColors;

import kotlin.jvm.internal.Intrinsics;

public class ParticipantCardBinding2 extends AbstractCardBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every flag counts as dirty; the constructor's invalidateAll then leaves only
     * bit 1.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageContainer, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 3);
        sViewsWithIds.put(R.id.initials, 4);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.time, 7);
    }

    public ParticipantCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root CardView in 0, the icon in 1 (not in the id map), and the six
        // mapped ids in 2 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ParticipantCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's order (button, image, image container, icon,
        // initials, time, title), not in slot order.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6]
        , (ImageView) bindings[3]
        , (CardView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , 1
        );
        ((AppCompatImageView) icon).setTag(null);
        ((CardView) bindings[0]).setTag(null);
        // The root is tagged with this binding so it can be retrieved from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and then zeroing the flags in one synchronized block means an invalidateAll
            // racing with this bind sets them again instead of being cleared unseen.
            this.dirtyFlags = 0L;
        }
        int tintColor = 0;
        long bindAll = dirtyFlags & 1L;
        if (bindAll != 0L) {
            // The current event's primary colour wins, else the theme's primary colour
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer eventColor;
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                // For "#1A73E8" this gives 0xFF1A73E8; a string parseColor cannot read throws
                // IllegalArgumentException out of executeBindings.
                eventColor = Color.parseColor(colorPrimary);
            } else {
                eventColor = null;
            }
            if (eventColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Reached only when no event colour exists and EventColors.context was never
                    // set: Intrinsics throws UninitializedPropertyAccessException, so the throw
                    // null is never executed.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                tintColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                tintColor = eventColor;
            }
        }
        // setImageTintList needs API 21, so below that the icon stays untinted; tintColor keeps
        // its 0 only when bindAll is zero, and then nothing is applied.
        if (bindAll != 0L && getBuildSdkInt() >= 21) {
            ((AppCompatImageView) icon).setImageTintList(ColorStateList.valueOf(tintColor));
        }
    }
}
