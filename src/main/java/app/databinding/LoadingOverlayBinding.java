/*
 * Binds a loading overlay: a frame holding an image and a progress bar whose spinner is tinted
 * with the current event's primary colour. There are no variables, so only invalidateAll sets the
 * dirty bit. The constructor calls it once, and each pass that follows resolves the colour again
 * and applies it.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

public class LoadingOverlayBinding extends ImageFrameBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 1, the progress bar, is not in this map and is found by its binding tag; slot 0 is
        // the root FrameLayout.
        viewIdMap.put(R.id.overlayImage, 2);
        viewIdMap.put(R.id.loadingOverlay, 3);
    }

    public final android.widget.ProgressBar progressBar;

    public long dirtyFlags = -1L;

    public LoadingOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private LoadingOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (android.widget.FrameLayout) bindings[0]);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.frameContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags in one locked step. Example: after the constructor, 0x1 is
        // read, changed is 0x1 and the spinner is tinted.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int primaryColor = 0;
        long changed = dirtyFlags & 0x1L;

        if (changed != 0) {
            // The event's own colour, or the app's primary colour when the event has none
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorString;
            Integer parsedColor;
            if (event != null && (colorString = event.getColorPrimary()) != null) {
                // An event colour that parseColor cannot read throws IllegalArgumentException and
                // aborts the pass before the tint is set.
                parsedColor = Color.parseColor(colorString);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // With no event colour and no initialised context, the pass throws
                    // UninitializedPropertyAccessException instead of using a default.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primaryColor = parsedColor;
            }
        }
        // Indeterminate tint lists exist from API 21; below that the spinner keeps its existing
        // tint.
        if (changed != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so any id is reported as set and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
