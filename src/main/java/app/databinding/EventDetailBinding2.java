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

import app.checks.Preconditions;

/**
 * Contact detail binding: icons and the progress bar take the event's primary color, links take
 * its secondary color.
 */
public class EventDetailBinding2 extends EventSummaryBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Views found only by id and their slots; slots 0 to 4 are the scroll root, link text,
        // secondary icon, primary icon and progress bar.
        VIEWS_WITH_IDS.put(R.id.container, 5);
        VIEWS_WITH_IDS.put(com.blongho.country_data.R.id.content, 6);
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
        // Collects seventeen views; the super call reorders them for EventSummaryBinding's
        // constructor.
        Object[] views = ViewDataBinding.l(component, view, 17, null, VIEWS_WITH_IDS);
        super(component, view, 0, (EventButton) views[16], (TextView) views[7], (FrameLayout) views[5], (LinearLayout) views[6], (TextView) views[14], (RelativeLayout) views[13], (AppCompatImageView) views[3], (AppCompatImageView) views[2], (ProgressBar) views[4], (TextView) views[8], (TextView) views[12], (RelativeLayout) views[11], (TextView) views[10], (LinearLayout) views[15], (TextView) views[9], (TextView) views[1]);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.progressBar.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        this.linkText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear the flags under the lock so a change during this pass marks the
            // binding dirty again.
            this.dirtyFlags = 0L;
        }
        // Bit 2 is the refresh bit, set by i(); bit 1 is never set anywhere, and bit 2 drives the
        // color pass.
        long changed = dirtyFlags & 2L;
        int primaryColor = 0;
        int accentColor;
        if (changed != 0L) {
            // The event's own colors, else the theme's colors
            Event event = EventColors.currentEvent;
            String colorPrimary;
            Integer parsedPrimary;
            // A missing event or colorPrimary falls back to the theme's colorPrimary; a malformed
            // string makes parseColor throw.
            if (event != null && (colorPrimary = event.colorPrimary) != null) {
                parsedPrimary = Color.parseColor(colorPrimary);
            } else {
                parsedPrimary = null;
            }
            if (parsedPrimary == null) {
                Application context = EventColors.appContext;
                // Without the application context there is no fallback color, so the binding
                // fails.
                if (context == null) {
                    Preconditions.checkNotNull("context");
                    throw null;
                }
                Object resolverInstance = ColorResolver.instance;
                primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primaryColor = parsedPrimary;
            }
            // The event is read a second time; if it changed between reads, primary and accent can
            // come from different events.
            Event secondEvent = EventColors.currentEvent;
            String colorSecondary;
            Integer parsedSecondary;
            // Missing colorSecondary falls back to the theme's colorAccent.
            if (secondEvent != null && (colorSecondary = secondEvent.colorSecondary) != null) {
                parsedSecondary = Color.parseColor(colorSecondary);
            } else {
                parsedSecondary = null;
            }
            if (parsedSecondary == null) {
                Application context = EventColors.appContext;
                if (context == null) {
                    Preconditions.checkNotNull("context");
                    throw null;
                }
                Object resolverInstance = ColorResolver.instance;
                accentColor = ContextCompat.getColor(context, R.color.colorAccent);
            } else {
                accentColor = parsedSecondary;
            }
        } else {
            // Never applied; the link color is only set inside the same dirty check.
            accentColor = 0;
        }
        if (changed != 0L) {
            // Image and indeterminate tint lists need API 21; the link color is set on every
            // level.
            if (ViewDataBinding.o >= 21) {
                this.primaryIcon.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.secondaryIcon.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
            }
            this.linkText.setLinkTextColor(accentColor);
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        q();
    }

    @Override
    public boolean v(int variableId, Object variable) {
        // Variable id 6 is accepted but not stored, so setting the view model does not rebind
        // anything.
        if (6 == variableId) {
            ContactViewModel viewModel = (ContactViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public boolean n(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
