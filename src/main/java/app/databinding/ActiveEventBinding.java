/*
 * Binds a card layout whose right icon is tinted with the current event's primary color, or with
 * the app's colorPrimary resource when there is no event or no color. The public constructor maps
 * the inflated views into an array, passes them to the ButtonGuideBinding constructor, tags the
 * root with this binding and marks it dirty. When the binding runs, executeBindings() takes the
 * pending flags, resolves the color through EventColors and sets it as the icon's tint list.
 * invalidateAll(), hasPendingBindings() and executeBindings() share mDirtyFlags and guard it with
 * this object's lock.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;
public class ActiveEventBinding extends ButtonGuideBinding {

    /**
     * Maps layout view ids to slots in the mapped view array; slots 0 and 1 have no entry here,
     * and the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.space, 3);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.guideline70, 4);
        sViewsWithIds.put(R.id.title, 5);

        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.button, 6);
        sViewsWithIds.put(R.id.time, 7);
    }

    public ActiveEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View current) {
        // Eight slots: index 0 is the root CardView, and indexes 2 to 7 are filled through
        // sViewsWithIds.
        this(bindingComponent, current, ViewDataBinding.mapBindings(bindingComponent, current, 8, null, sViewsWithIds));
    }

    private ActiveEventBinding(androidx.databinding.DataBindingComponent bindingComponent, View current, Object[] arrayOfView) {
        super(bindingComponent, current, 0, (AppCompatButton) arrayOfView[6], (Guideline) arrayOfView[4], (AppCompatImageView) arrayOfView[2], (AppCompatImageView) arrayOfView[1], (Space) arrayOfView[3], (TextView) arrayOfView[7], (TextView) arrayOfView[5]);
        this.rightIcon.setTag(null);

        ((CardView) arrayOfView[0]).setTag(null);
        current.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        // Sets the dirty flag so the first executeBindings() run applies the tint.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }


    /**
     * Copies and clears the flags under the lock, then works outside it. A concurrent invalidateAll() sets the
     * flag again instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int tint = 0;
        // Bit 1 is the only flag; invalidateAll() sets it.
        if ((l & 1L) != 0L) {
            Event currentEvent = EventColors.INSTANCE.getCurrentEvent();

            String primaryColor;
            Integer num;
            // A missing event or color string leaves num null and sends control to the resource
            // fallback. For example, "#3366FF" parses to 0xFF3366FF, which becomes the tint.
            if (currentEvent != null && (primaryColor = currentEvent.getColorPrimary()) != null) {
                num = Color.parseColor(primaryColor);
            } else {
                num = null;
            }

            if (num != null) {
                tint = num.intValue();
            }
            else {
                Application context = EventColors.context;
                if (context != null) {
                    tint = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
                }
                else {
                    // With no application context the fallback color cannot be read, so this
                    // throws instead of tinting with 0.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }

        }
        // Tint lists are set only on API 21 or later; on older builds the icon is left unchanged.
        if (((l & 1L) != 0L) && getBuildSdkInt() >= 21) {
            this.rightIcon.setImageTintList(ColorStateList.valueOf(tint));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Marks everything dirty and then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled but stores nothing, since the tint comes only from
        // EventColors.
        return true;
    }
}
