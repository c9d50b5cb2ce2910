/*
 * Binds a row layout of time, title, subtitle, icons, a badge and a divider to the views
 * ProfileHeaderBinding expects, then paints four of them in one accent colour. The colour is the
 * current event's secondary colour when one is set, else the app's colorAccent resource read
 * through EventColors' context. The binding has no variables and observes nothing, so the colour
 * is read only when a rebind runs after invalidateAll; a change of event alone does not repaint
 * these views.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;

import app.theme.EventColors;

import kotlin.jvm.internal.Intrinsics;

public class EventTimeBinding extends ProfileHeaderBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks every binding dirty until the constructor's invalidateAll sets it to 1, the only
     * bit executeBindings tests.
     */
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.timeGuideline, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.subtitle, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.divider, 10);
    }

    public EventTimeBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 is the root ConstraintLayout, 5 to 10 come from the ids in
        // sViewsWithIds, and 1 to 4 are not in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private EventTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so the slot numbers
        // below jump around.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3]
        , (View) bindings[4]
        , (View) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (View) bindings[10]
        , (AppCompatImageView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (Guideline) bindings[6]
        , (TextView) bindings[7]
        );
        // The four views that executeBindings paints have their tags cleared here, as does the
        // root below.
        avatar.setTag(null);
        badge.setTag(null);
        divider.setTag(null);
        actionIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Copying and zeroing the flags under the lock means an invalidateAll arriving during
            // this bind sets them again and triggers its own rebind rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int accentColor = 0;
        // Only bit 1 is ever set, so this is nonzero exactly after invalidateAll.
        long bindAll = dirtyFlags & 1L;
        if (bindAll != 0L) {
            // The current event's secondary colour wins, else the theme's accent colour
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorSecondary;
            Integer eventColor;
            if (event != null && (colorSecondary = event.getColorSecondary()) != null) {
                // parseColor accepts forms such as "#RRGGBB": "#FF8800" gives 0xFFFF8800, and a
                // string it cannot parse throws IllegalArgumentException out of the rebind.
                eventColor = Color.parseColor(colorSecondary);
            } else {
                eventColor = null;
            }
            if (eventColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // EventColors.context must be set before a rebind that needs the fallback; if
                    // it is null, Intrinsics throws UninitializedPropertyAccessException and the
                    // next line is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                accentColor = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorAccent);
            } else {
                accentColor = eventColor;
            }
        }
        if (bindAll != 0L) {
            // Image tint lists need API 21, so on older devices the two icons stay untinted while
            // the badge and divider backgrounds below are still coloured.
            if (getBuildSdkInt() >= 21) {
                avatar.setImageTintList(ColorStateList.valueOf(accentColor));
                actionIcon.setImageTintList(ColorStateList.valueOf(accentColor));
            }
            // A fresh ColorDrawable is created for each view on every rebind rather than shared.
            badge.setBackground(new ColorDrawable(accentColor));
            divider.setBackground(new ColorDrawable(accentColor));
        }
    }
}
