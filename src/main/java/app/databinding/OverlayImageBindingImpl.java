/*
 * Binding for the dynamic overlay layout that tints its loading progress bar with the current
 * event's primary colour, falling back to the app's colorPrimary resource. That tint is the only
 * binding work and happens on a full rebind; the Participant variable is accepted but feeds no
 * view.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Participant;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

public class OverlayImageBindingImpl extends OverlayImageBinding {
    public static final SparseIntArray viewsWithIds;
    /**
     * Held only in this class, because the superclass does not expose the progress bar.
     */
    public final ProgressBar progressBar;
    public long dirtyFlags;

    static {
        // The overlay image, the dynamic overlay image and the loading overlay are found by id in
        // slots 2 to 4; the root frame (slot 0) and the progress bar (slot 1) are found by their
        // tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.overlayImage, 2);
        sparseIntArray.put(R.id.dynamicOverlayImage, 3);
        sparseIntArray.put(R.id.loadingOverlay, 4);
    }

    public OverlayImageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewsWithIds));
    }

    private OverlayImageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 4, the loading overlay frame, goes to the superclass's FrameLayout parameter that
        // is not stored.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[3], (FrameLayout) bindings[4], (AppCompatImageView) bindings[2], (FrameLayout) bindings[0]);
        this.dirtyFlags = -1;
        ProgressBar progressBar2 = (ProgressBar) bindings[1];
        this.progressBar = progressBar2;
        progressBar2.setTag((Object) null);
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        int color;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 (value 2) is the full-rebind bit set by invalidateAll; without it the colour is
        // neither computed nor applied.
        long colorDirty = dirtyFlags & 2;
        if (colorDirty != 0) {
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedColor;
            // If Color.parseColor cannot read the colour string, it throws
            // IllegalArgumentException during the pass.
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                parsedColor = Color.parseColor(colorPrimary);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // always throws
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                color = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                color = parsedColor;
            }
        } else {
            color = 0;
        }
        // setIndeterminateTintList exists only from API 21 onward, so older devices keep the
        // default tint.
        if (colorDirty != 0 && getBuildSdkInt() >= 21) {
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 2 is recognised. The value is cast to Participant, so a value of another type throws
     * ClassCastException, but it is neither stored nor marked dirty, so no view changes.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        Participant participant = (Participant) variable;
        return true;
    }
}
