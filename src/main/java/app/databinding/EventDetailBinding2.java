/*
 * Tints the event detail screen with the current event's colors, falling back to the theme's
 * colorPrimary and colorAccent resources when the event has none. The constructor maps seventeen
 * view slots, hands them to the superclass and schedules a bind. executeBindings then applies the
 * primary color to the icon, badge and progress bar, and the accent color to the footer's link
 * text. dirtyFlags, guarded by the instance lock, is the only state that invalidateAll,
 * hasPendingBindings and executeBindings share.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;

import app.contact.ContactViewModel;

import app.theme.EventColors;

import kotlin.jvm.internal.Intrinsics;

public class EventDetailBinding2 extends EventSummaryBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns; slots 5 to 16 are found by id,
     * while slots 0 to 4 come from the layout's binding tags, slot 0 being the NestedScrollView
     * root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.container, 5);
        VIEWS_WITH_IDS.put(nl.meetmijntijd.greatrun.R.id.content, 6);
        VIEWS_WITH_IDS.put(R.id.addressHeader, 7);
        VIEWS_WITH_IDS.put(R.id.organization, 8);
        VIEWS_WITH_IDS.put(R.id.street, 9);
        VIEWS_WITH_IDS.put(R.id.postalcode, 10);
        VIEWS_WITH_IDS.put(R.id.phoneContainer, 11);
        VIEWS_WITH_IDS.put(R.id.phone, 12);
        VIEWS_WITH_IDS.put(R.id.emailContainer, 13);
        VIEWS_WITH_IDS.put(R.id.email, 14);
        VIEWS_WITH_IDS.put(R.id.socialContainer, 15);
        VIEWS_WITH_IDS.put(R.id.actionButton, 16);
    }

    public long dirtyFlags = -1L;

    public EventDetailBinding2(DataBindingComponent component, View view) {
        // Seventeen slots cover the root, the four tagged views and the twelve id entries; a
        // smaller count would make the casts in the private constructor index past the array's
        // end.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, VIEWS_WITH_IDS));
    }

    private EventDetailBinding2(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (EventButton) views[16], (TextView) views[7], (FrameLayout) views[5], (LinearLayout) views[6], (TextView) views[14], (RelativeLayout) views[13], (AppCompatImageView) views[3], (AppCompatImageView) views[2], (ProgressBar) views[4], (TextView) views[8], (TextView) views[12], (RelativeLayout) views[11], (TextView) views[10], (LinearLayout) views[15], (TextView) views[9], (TextView) views[1]);
        // Clears the binding tags that mapBindings used to find these views in the layout.
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.progressBar.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        this.footerNoteView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that a flag set by invalidateAll during this pass
        // survives for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is the refresh bit, set by invalidateAll(); bit 1 is never set anywhere, and bit 2 drives the
        // color pass.
        long changed = dirtyFlags & 2L;
        int primaryColor = 0;
        int accentColor;
        if (changed != 0L) {
            // The event's own colors, else the theme's colors
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedPrimary;
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                // A color string that Color.parseColor cannot read makes it throw
                // IllegalArgumentException out of executeBindings; a null string or no event falls
                // back to the theme color.
                parsedPrimary = Color.parseColor(colorPrimary);
            } else {
                parsedPrimary = null;
            }
            if (parsedPrimary == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Always throws UninitializedPropertyAccessException while EventColors has no
                    // context; the throw null after it only ends the branch for Java, so
                    // primaryColor counts as assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primaryColor = parsedPrimary;
            }
            // The event is read again, so the accent follows its own event-or-theme rule: an event
            // with a primary but no secondary color gets its own primary and the theme's
            // colorAccent.
            Event secondEvent = EventColors.INSTANCE.getCurrentEvent();
            String colorSecondary;
            Integer parsedSecondary;
            if (secondEvent != null && (colorSecondary = secondEvent.getColorSecondary()) != null) {
                parsedSecondary = Color.parseColor(colorSecondary);
            } else {
                parsedSecondary = null;
            }
            if (parsedSecondary == null) {
                Application context = EventColors.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                accentColor = ContextCompat.getColor(context, R.color.colorAccent);
            } else {
                accentColor = parsedSecondary;
            }
        } else {
            accentColor = 0;
        }
        if (changed != 0L) {
            // Tint lists need API 21, so older devices keep the layout's tints while the footer's
            // link color is still set.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.badgeView.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
            }
            this.footerNoteView.setLinkTextColor(accentColor);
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
            // Replaces any earlier flags with just the refresh bit, then schedules
            // executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 6 is accepted and reported as handled; every other id returns false.
        if (6 == variableId) {
            ContactViewModel viewModel = (ContactViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change ever marks this binding dirty.
        return false;
    }
}
