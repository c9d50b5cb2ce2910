/*
 * Binds a FrameLayout holding two image views to ImageBinding3 and tints its image view. The tint
 * is the current event's secondary colour when one is set, else the app's colorAccent resource
 * read through EventColors' context. There are no variables, so the colour is read only on a
 * rebind after invalidateAll, including the one the constructor schedules.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;

import app.theme.EventColors;

import kotlin.jvm.internal.Intrinsics;

public class ImageOverlayBinding extends ImageBinding3 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps every flag set until invalidateAll in the constructor reduces it to bit 1.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
    }

    public ImageOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root FrameLayout in 0, slot 1 (not in the id map) and the view with id
        // image in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 1 and then slot 2, in that order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        );
        image.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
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
            // Flags are read and cleared together under the lock, so an invalidateAll arriving
            // mid-bind sets them again and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int tintColor = 0;
        long bindAll = dirtyFlags & 1L;
        if (bindAll != 0L) {
            // The current event's secondary colour wins, else the theme's accent colour
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorSecondary;
            Integer eventColor;
            if (event != null && (colorSecondary = event.getColorSecondary()) != null) {
                // A value like "#3366CC" parses to 0xFF3366CC; an unparsable string throws
                // IllegalArgumentException from the rebind.
                eventColor = Color.parseColor(colorSecondary);
            } else {
                eventColor = null;
            }
            if (eventColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Fails with UninitializedPropertyAccessException when EventColors.context was
                    // never set and no event colour exists; the throw below is not reached.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                tintColor = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorAccent);
            } else {
                tintColor = eventColor;
            }
        }
        // Tint lists need API 21; on older devices the image keeps its own colours.
        if (bindAll != 0L && getBuildSdkInt() >= 21) {
            image.setImageTintList(ColorStateList.valueOf(tintColor));
        }
    }
}
