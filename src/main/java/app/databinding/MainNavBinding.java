/*
 * Colors the main screen's navigation chrome from the current event. The primary color tints the
 * snackbar anchor and the icon, and the secondary color sets the bottom navigation's ripple; each
 * falls back to the theme's colorPrimary or colorAccent resource. The constructor maps eight slots
 * and calls invalidateAll, which sets bit 1. executeBindings snapshots and clears dirtyFlags under
 * the lock and runs the color pass only when that bit was set.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;

import app.theme.EventColors;

import kotlin.jvm.internal.Intrinsics;

public class MainNavBinding extends MainBinding {
    /**
     * Slots 4 to 7 are filled by id lookup; slots 0 to 3 come from the layout's binding tags, slot
     * 0 being the ConstraintLayout root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.snackbar_anchor, 4);
        VIEWS_WITH_IDS.put(R.id.event_nav_host, 5);
        VIEWS_WITH_IDS.put(R.id.bottomNavGroup, 6);
        VIEWS_WITH_IDS.put(R.id.centerButton, 7);
    }

    /**
     * -1 keeps every bit set until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public MainNavBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, VIEWS_WITH_IDS));
    }

    private MainNavBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (AppCompatImageView) views[2], (BottomNavigationView) views[1], (Group) views[6], (FrameLayout) views[7], (FragmentContainerView) views[5], (CoordinatorLayout) views[4], (AppCompatImageView) views[3]);
        this.snackbarAnchor.setTag(null);
        this.bottomNav.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.icon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long changed = dirtyFlags & 1L;
        // Both colors stay 0 when bit 1 is clear, and are then never applied.
        int primaryColor = 0;
        int accentColor;
        if (changed != 0L) {
            // The event's own colors, else the theme's colors
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer parsedPrimary;
            // An unreadable color string makes Color.parseColor throw out of executeBindings; no
            // event or no primary color falls through to the theme resource.
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                parsedPrimary = Color.parseColor(colorPrimary);
            } else {
                parsedPrimary = null;
            }
            if (parsedPrimary == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Always throws UninitializedPropertyAccessException if EventColors.context is
                    // unset; throw null closes the branch for Java, so primaryColor is assigned on
                    // every normal path.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primaryColor = parsedPrimary;
            }
            // The secondary color is looked up on its own, so an event with only a primary color
            // pairs it with the theme's colorAccent ripple.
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
            // Background and image tint lists need API 21, so older devices skip them, while the
            // ripple color below is set on every version.
            if (getBuildSdkInt() >= 21) {
                this.snackbarAnchor.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
                this.icon.setImageTintList(ColorStateList.valueOf(primaryColor));
            }
            // ColorStateList.valueOf gives one color for every view state, so the ripple color
            // does not vary with state.
            this.bottomNav.setItemRippleColor(ColorStateList.valueOf(accentColor));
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
