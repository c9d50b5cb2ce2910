/*
 * Concrete binding for a card row with an image, a title, a message, a time and an end icon. The
 * only bound value is the end icon's tint. On a full rebind it takes the current event's primary
 * colour, or the app's colorPrimary resource when the event has none, and applies it as the icon's
 * tint list. No variable or observable is wired here, so in this class the tint is recomputed only
 * after invalidateAll.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.theme.EventColors;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

public class EventItemBinding2 extends GuidelineHeaderBinding {

    /**
     * Slots 0 and 1 are not listed because mapBindings finds the root card and the end icon by
     * their binding tags. The remaining slots are located by id.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        viewIds.put(R.id.image, 2);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.space, 3);
        viewIds.put(nl.meetmijntijd.greatrun.R.id.guideline70, 4);
        viewIds.put(R.id.title, 5);
        viewIds.put(R.id.message, 6);
        viewIds.put(R.id.time, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ignores both the id and the value and reports success. Nothing is stored and no rebind
        // is requested.
        return true;
    }

    public EventItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The eight slots, indices 0 to 7, match the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private EventItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[6]
                , (Space) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
        );
        // The two tagged views have their binding tags cleared after mapping, so no marker stays
        // on them.
        this.endIcon.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int tintColor = 0;
        // Bit 0x1 is set by invalidateAll and is the only bit this class checks.
        long tintDirty = dirtyFlags & 0x1L;
        if (tintDirty != 0L) {
            // the event's own primary colour, else the app's colorPrimary
            Event currentEvent = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer eventColor;
            if (currentEvent != null && (colorPrimary = currentEvent.getColorPrimary()) != null) {
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for anything else, which aborts this pass. For example,
                // "#FF0000" gives 0xFFFF0000.
                eventColor = Color.parseColor(colorPrimary);
            } else {
                eventColor = null;
            }
            if (eventColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // When the fallback is needed and EventColors.context was never set, this
                    // throws UninitializedPropertyAccessException, so the throw null below is not
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                tintColor = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
            } else {
                tintColor = eventColor;
            }
        }
        // Image tint lists need API 21. On older builds the computed colour is not applied.
        if (tintDirty != 0L && getBuildSdkInt() >= 21) {
            this.endIcon.setImageTintList(ColorStateList.valueOf(tintColor));
        }
    }
}
