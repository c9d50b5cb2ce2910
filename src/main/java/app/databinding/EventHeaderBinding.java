/*
 * Tints the progress bar of an image-and-progress header with the current event's primary colour.
 * The constructor maps three views from the given root views, clears their tags and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. The next executeBindings pass reads
 * EventColors, resolves a colour and applies it as the indeterminate tint. Nothing else sets bit
 * 0x1, so a change of current event is picked up only after another invalidateAll.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;
public class EventHeaderBinding extends ImageProgressBinding {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public EventHeaderBinding(DataBindingComponent mBindingComponent, View[] mRoots) {
        // Because viewsWithIds is null, all three slots are filled from layout tags rather than
        // view ids.
        this(mBindingComponent, mRoots, ViewDataBinding.mapBindings(mBindingComponent, mRoots, 3, null, null));
    }

    private EventHeaderBinding(DataBindingComponent mBindingComponent, View[] mRoots, Object[] bindings) {
        super(mBindingComponent, mRoots[0], 0
                , (AppCompatImageView) bindings[0]
                , (AppCompatImageView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.progressBar.setTag(null);
        // Tags every root in mRoots, not only mRoots[0], which is the one handed to the
        // superclass.
        setRootTag(mRoots);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object mObject, int mFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int mVariableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A bit set by another thread during
            // the pass then triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorPrimary = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            // read event.primaryColor, falling back to the app's primary colour
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String primaryColor;
            Integer eventColor;
            if (event != null && (primaryColor = event.getColorPrimary()) != null) {
                // Color.parseColor throws IllegalArgumentException on a malformed string. For
                // example, "#FF0000" yields 0xFFFF0000.
                eventColor = Color.parseColor(primaryColor);
            } else {
                eventColor = null;
            }
            if (eventColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // The fallback colour needs EventColors.context. If it was never set, this
                    // throws rather than tinting with 0.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // This is reached when there is no current event or its colour string is null. In
                // that case the app resource colour is read through EventColors.context.
                colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                colorPrimary = eventColor;
            }
        }
        // Indeterminate tint lists exist only from API 21, so older devices keep the default tint.
        if ((dirtyFlags & 0x1L) != 0 && getBuildSdkInt() >= 21) {
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(colorPrimary));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
