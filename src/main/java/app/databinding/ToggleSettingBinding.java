/*
 * Binds a settings row of an icon, title, switch and divider inside a RelativeLayout to
 * SwitchRowBinding3 and tints the icon. The colour is the current event's primary colour if the
 * event has one, else the app's colorPrimary resource read through EventColors' context. With no
 * variables, the colour is picked up only when invalidateAll triggers a rebind, the first of which
 * comes from the constructor.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;

import app.theme.EventColors;

import kotlin.jvm.internal.Intrinsics;

public class ToggleSettingBinding extends SwitchRowBinding3 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets only bit 1, the bit
     * executeBindings checks.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.toggle, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.divider, 4);
    }

    public ToggleSettingBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root RelativeLayout in 0, the icon in 1 (not in the id map), then title,
        // toggle and divider in 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToggleSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is also passed as the container view, so one view serves as both.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0]
        , (View) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[2]
        , (SwitchMaterial) bindings[3]
        );
        // The container and icon get their tags cleared, then the root is tagged with this
        // binding.
        container.setTag(null);
        icon.setTag(null);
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
            dirtyFlags = this.dirtyFlags;
            // Read and clear happen together under the lock, so an invalidateAll that races this
            // bind sets the flag again rather than being lost.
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
                // "#00A651" yields 0xFF00A651; an unreadable string throws
                // IllegalArgumentException during the rebind.
                eventColor = Color.parseColor(colorPrimary);
            } else {
                eventColor = null;
            }
            if (eventColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Throws UninitializedPropertyAccessException when EventColors.context is
                    // unset and no event colour applies; the throw null after it never runs.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                tintColor = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
            } else {
                tintColor = eventColor;
            }
        }
        // Image tint lists exist from API 21; on older versions the icon keeps its own colours.
        if (bindAll != 0L && getBuildSdkInt() >= 21) {
            icon.setImageTintList(ColorStateList.valueOf(tintColor));
        }
    }
}
