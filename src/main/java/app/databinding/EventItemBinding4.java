/*
 * Binds a card item whose only bound behavior is tinting its badge image with the current event's
 * primary color. If the event has no such color, it falls back to the app's colorPrimary resource.
 * invalidateAll sets the single dirty bit, and executeBindings computes and applies the color. No
 * variables or observed fields feed this layout.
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import app.theme.EventColors;

public class EventItemBinding4 extends NotificationParticipantBinding {
    /**
     * Slots 2 to 7 come from view ids. Slots 0 and 1 are found through the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imageContainer, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 3);
        sViewsWithIds.put(R.id.initials, 4);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.time, 7);
    }

    public EventItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EventItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[6], (ImageView) bindings[3],
                (CardView) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[7], (TextView) bindings[5]);
        // Only the badge and the root CardView carry binding tags, so only their tags are cleared.
        this.badge.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int primary = 0;
        // Bit 0x1 is set only by invalidateAll, so the color is recomputed only on a full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            // primary color: the event's own color, else the app's colorPrimary
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String primaryColor;
            Integer parsedPrimary;
            if (event != null && (primaryColor = event.getColorPrimary()) != null) {
                // Color.parseColor throws IllegalArgumentException for an unparsable string. For
                // example, "#00FF00" gives 0xFF00FF00.
                parsedPrimary = Color.parseColor(primaryColor);
            } else {
                parsedPrimary = null;
            }
            if (parsedPrimary == null) {
                Application context = EventColors.context;
                // EventColors.context is lateinit. If it is unset, this throws
                // UninitializedPropertyAccessException for "context".
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primary = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primary = parsedPrimary;
            }
        }
        // setImageTintList needs API 21. On older devices the badge keeps its default tint.
        if ((dirtyFlags & 0x1L) != 0 && getBuildSdkInt() >= 21) {
            this.badge.setImageTintList(ColorStateList.valueOf(primary));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing, because no variable feeds this layout, and reports every id as set.
        return true;
    }
}
