/*
 * Binds an avatar with a donut progress ring, a photo, an initials label and an icon tinted with
 * the current event's secondary color. The constructor maps six views into ProgressAvatarBinding,
 * clears the tags on the root and the icon, tags the root with this binding and marks it dirty.
 * executeBindings() then resolves the color, falling back to the colorAccent resource, and applies
 * it as the icon's tint list. mDirtyFlags is shared by the binding methods under this object's
 * lock.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;
import com.github.lzyzsd.circleprogress.DonutProgress;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;
public class InitialsProgressBinding extends ProgressAvatarBinding {

    /**
     * Slots 0 and 1, the root and the icon, have no entry; the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits start set; the constructor's invalidateAll() makes this 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.imageContainer, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.image, 4);
        sViewsWithIds.put(R.id.initials, 5);

    }

    public InitialsProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View current) {
        // Six slots: root, icon, progress, image container, image and initials.
        this(bindingComponent, current, ViewDataBinding.mapBindings(bindingComponent, current, 6, null, sViewsWithIds));
    }

    private InitialsProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View current, Object[] arrayOfView) {
        // By position, slot 1 becomes icon, 4 photo and 5 label, while the card at 3 and the
        // progress view at 2 are not stored by ProgressAvatarBinding.
        super(bindingComponent, current, 0, (AppCompatImageView) arrayOfView[1], (ImageView) arrayOfView[4], (CardView) arrayOfView[3], (TextView) arrayOfView[5], (DonutProgress) arrayOfView[2]);
        this.icon.setTag(null);
        ((ConstraintLayout) arrayOfView[0]).setTag(null);
        current.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock so a concurrent invalidateAll() is not lost.
     */
    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i = 0;
        // j is 1 when the only flag bit is set and 0 otherwise.
        int j = ((l & 1L) != 0L) ? 1 : 0;
        if (j != 0) {
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String str;
            Integer parsed;
            // A missing event or color string leaves parsed null; for example, "#FF8800" would
            // give i = 0xFFFF8800.
            if (event != null && (str = event.getColorSecondary()) != null) {
                parsed = Color.parseColor(str);
            } else {
                parsed = null;
            }

            if (parsed != null) {
                i = parsed;
            }
            else {
                Application context = EventColors.context;
                if (context != null) {
                    // Fallback when the event has no secondary color; with no context the next
                    // branch throws instead.
                    i = ContextCompat.getColor(context, R.color.colorAccent);
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }

        }
        // Tint lists are set only on API 21 or later; older builds leave the icon unchanged.
        if (j != 0 && getBuildSdkInt() >= 21) {
            this.icon.setImageTintList(ColorStateList.valueOf(i));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts any variable id and stores nothing, since the tint comes only from EventColors.
        return true;
    }


}
