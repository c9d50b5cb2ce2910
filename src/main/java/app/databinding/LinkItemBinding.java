/*
 * Binds a link row and tints its icon with the current event's primary colour. The constructor
 * maps the views, clears the tags on the container and icon, and invalidates. executeBindings then
 * resolves the colour from EventColors, falling back to the app's colorPrimary, and applies it as
 * an image tint on API 21 and up. No variable is bound, so only invalidateAll leads to a rebind.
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

import androidx.core.content.ContextCompat;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.Event;

public class LinkItemBinding extends HeaderBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        // Only views found by id are listed here. Slots 0 and 1 (container and icon) are found by
        // their binding tags, and the constructor clears those tags.
        viewIdMap.put(R.id.name, 2);
        viewIdMap.put(R.id.linkImage, 3);
        viewIdMap.put(R.id.divider, 4);
    }

    public LinkItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings, indexed as in viewIdMap
    private LinkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (View) bindings[4], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (TextView) bindings[2]);
        container.setTag(null);
        icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();

    }

    @Override
    protected void executeBindings() {
        Integer str;
        // Reads and clears the flags under the lock, so an invalidate that arrives during the bind
        // is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int accountColor = 0;
        if ((dirtyFlags & 1) != 0) {
            // the event's primary color, else the app's colorPrimary
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorHex;
            // A null event or a null colour string falls through to the resource colour. A
            // malformed string makes Color.parseColor throw IllegalArgumentException.
            if (event != null && (colorHex = event.getColorPrimary()) != null) {
                str = Integer.valueOf(Color.parseColor(colorHex));
            } else {
                str = null;
            }
            if (str == null) {
                Application context = EventColors.context;
                if (context != null) {
                    accountColor = ContextCompat.getColor(context, R.color.colorPrimary);
                } else {
                    // EventColors.context must be set before the first bind, or this throws. The
                    // throw that follows only satisfies the compiler, since the intrinsic always
                    // throws.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            } else {
                accountColor = str.intValue();
            }
        }
        // Skips the tint when bit 1 is clear or the device is below API 21, where
        // ImageView.setImageTintList does not exist.
        if (!((dirtyFlags & 1) == 0 || getBuildSdkInt() < 21)) {
            icon.setImageTintList(ColorStateList.valueOf(accountColor));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
