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
import color.ColorResolver;
import util.Preconditions;
import com.github.lzyzsd.circleprogress.DonutProgress;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

/**
 * Concrete avatar binding. It tints the icon with the current event's secondary colour, or with
 * the colorAccent resource when the event has none.
 */
public class InitialsProgressBinding extends ProgressAvatarBinding {

    /**
     * Slots 0 (root) and 1 (icon) have no id entry here; slots 2 to 5 map the ids below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.imageContainer, 3);
        sViewsWithIds.put(com.blongho.country_data.R.id.image, 4);
        sViewsWithIds.put(R.id.initials, 5);

    }

    public InitialsProgressBinding(androidx.databinding.e_2 bindingComponent, View current) {
        // The size 6 covers slots 0 through 5.
        Object[] arrayOfView = ViewDataBinding.l(bindingComponent, current, 6, null, sViewsWithIds);
        // The order must match the ProgressAvatarBinding parameters: icon, photo, card, label,
        // progress.
        super(bindingComponent, current, 0, (AppCompatImageView) arrayOfView[1], (ImageView) arrayOfView[4], (CardView) arrayOfView[3], (TextView) arrayOfView[5], (DonutProgress) arrayOfView[2]);
        this.icon.setTag(null);
        ((ConstraintLayout) arrayOfView[0]).setTag(null);
        current.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public boolean n(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock so a concurrent i() is not lost.
     */
    @Override
    public void d() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i = 0;
        int j = ((l & 1L) != 0L) ? 1 : 0;
        if (j != 0) {
            Event event = EventColors.currentEvent;
            String str;
            Integer parsed;
            // Uses colorSecondary, unlike the cards that tint with colorPrimary. A string
            // Color.parseColor cannot read throws IllegalArgumentException.
            if (event != null && (str = event.colorSecondary) != null) {
                parsed = Color.parseColor(str);
            } else {
                parsed = null;
            }

            if (parsed != null) {
                i = parsed;
            }
            else {
                // Without appContext this throws rather than tinting with 0.
                Application context = EventColors.appContext;
                if (context != null) {
                    Object lock = ColorResolver.lock;
                    i = ContextCompat.getColor(context, R.color.colorAccent);
                }
                else {
                    Preconditions.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }

        }
        // The tint is applied only when the flag was set and the API level is 21 or higher.
        if (j != 0 && ViewDataBinding.o >= 21) {
            this.icon.setImageTintList(ColorStateList.valueOf(i));
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    /**
     * Sets the single flag bit 1.
     */
    @Override
    public void i() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        q();
    }

    @Override
    public boolean v(int variableId, Object value) {
        return true;
    }


}
