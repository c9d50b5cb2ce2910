/*
 * Binds a route screen whose start and stop markers come from separate included layouts, and tints
 * its button, icons and backgrounds with the current event's primary and accent colors. On a full
 * rebind executeBindings resolves both colors through EventColors. It then always runs the two
 * marker bindings, which are also invalidated, checked for pending work and given the lifecycle
 * owner together with this one. The single button click goes through ClickListener to
 * onIndexClick, which passes the view model's _value holder to ExtensionsKt.setTrue.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import click.ClickListener;
import app.extensions.ExtensionsKt;
import app.ui.state.LoadingStateViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
public class RouteBinding extends EventButtonBinding implements ClickListener.ClickHandler {
    /**
     * There are 17 slots. marker_start is included into slot 9 under the frame at slot 2,
     * marker_stop goes into slot 10 under the frame at slot 3, and six plain ids fill slots 11 to
     * 16.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 is view model replaced and 2 is a full rebind; only bit 2 drives
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final View accentBackground;
    public final IconBaseBinding markerStart;
    public final ImageBinding3 markerStop;
    public final AppCompatImageView circleView;
    public final AppCompatImageView icon;
    public final View.OnClickListener buttonClickListener;

    static {
        sIncludes.setIncludes(2, new String[]{"marker_start"}, new int[]{9}, new int[]{R.layout.marker_start});
        sIncludes.setIncludes(3, new String[]{"marker_stop"}, new int[]{10}, new int[]{R.layout.marker_stop});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.flagStart, 12);
        sViewsWithIds.put(R.id.flagFinish, 13);
        sViewsWithIds.put(R.id.centerImage, 14);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.title, 15);
        sViewsWithIds.put(R.id.description, 16);
    }

    public RouteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RouteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here means no observed fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0, (FrameLayout) bindings[14], (EventButton) bindings[8],
                (ConstraintLayout) bindings[11], (TextView) bindings[16], (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[12], (FrameLayout) bindings[3], (FrameLayout) bindings[2],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (TextView) bindings[15]);
        this.button.setTag(null);
        this.frameStart.setTag(null);
        this.frameEnd.setTag(null);
        // super.icon is the inherited view. This class declares its own icon field holding slot 7,
        // which shadows it, so every unqualified icon below means slot 7.
        super.icon.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.accentBackground = (View) bindings[1];
        this.accentBackground.setTag(null);
        this.markerStart = (IconBaseBinding) bindings[9];
        // Registering each included marker as a contained binding ties it into this binding's
        // rebind cycle.
        setContainedBinding(this.markerStart);
        this.markerStop = (ImageBinding3) bindings[10];
        setContainedBinding(this.markerStop);
        this.circleView = (AppCompatImageView) bindings[6];
        this.circleView.setTag(null);
        this.icon = (AppCompatImageView) bindings[7];
        this.icon.setTag(null);
        this.badge.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.buttonClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View view) {
        // Every source id lands here, and only id 1 is ever created, for the button. Nothing
        // happens while no view model is set.
        LoadingStateViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ExtensionsKt.setTrue(viewModel._value);
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: a full rebind leaves dirty = 2, so both colors are resolved. A pass with dirty
        // = 1 after setVariable alone leaves them at 0 and applies nothing.
        long colorDirty = dirty & 2L;
        int primaryColor = 0;
        int accentColor;
        if (colorDirty != 0L) {
            // Event colors when set, otherwise the app's primary and accent colors.
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String primaryString;
            Integer parsedPrimary;
            // The primary color comes from the event's colorPrimary string via Color.parseColor,
            // so "#00FF00" gives 0xFF00FF00. A null event or null string falls back to
            // R.color.colorPrimary.
            if (event != null && (primaryString = event.getColorPrimary()) != null) {
                parsedPrimary = Color.parseColor(primaryString);
            } else {
                parsedPrimary = null;
            }
            if (parsedPrimary == null) {
                Application context = EventColors.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primaryColor = parsedPrimary;
            }
            // The current event is fetched again for the accent, which comes from colorSecondary
            // with R.color.colorAccent as the fallback.
            Event accentEvent = EventColors.INSTANCE.getCurrentEvent();
            String secondaryString;
            Integer parsedSecondary;
            if (accentEvent != null && (secondaryString = accentEvent.getColorSecondary()) != null) {
                parsedSecondary = Color.parseColor(secondaryString);
            } else {
                parsedSecondary = null;
            }
            if (parsedSecondary == null) {
                Application context = EventColors.context;
                // Both fallbacks throw if EventColors.context was never set.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                accentColor = ContextCompat.getColor(context, R.color.colorAccent);
            } else {
                accentColor = parsedSecondary;
            }
        } else {
            // This zero is never applied, because the tints are set only when bit 2 is set and the
            // branch above has assigned the real value.
            accentColor = 0;
        }
        if (colorDirty != 0L) {
            this.button.setOnClickListener(this.buttonClickListener);
            this.button.setTextColor(primaryColor);
            // View tint lists need API 21; below that, only the click listener and the text color
            // are applied.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(ColorStateList.valueOf(primaryColor));
                // Only the accent background gets the secondary color; the button text, circle,
                // icon and badge all use the primary.
                this.accentBackground.setBackgroundTintList(ColorStateList.valueOf(accentColor));
                this.circleView.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
                this.icon.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.badge.setImageTintList(ColorStateList.valueOf(primaryColor));
            }
        }
        // The marker bindings run on every pass, even when this binding's bits were clear, so
        // their own changes are still applied.
        executeBindingsOn(this.markerStart);
        executeBindingsOn(this.markerStop);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either marker counts as pending here.
        if (this.markerStart.hasPendingBindings()) {
            return true;
        }
        if (this.markerStop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces the -1 start value and any pending bit 1. The markers are
            // invalidated too, so the whole tree rebinds.
            this.dirtyFlags = 2L;
        }
        this.markerStart.invalidateAll();
        this.markerStop.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.markerStart.setLifecycleOwner(lifecycleOwner);
        this.markerStop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (6 == variableId) {
            // onIndexClick reads the view model at click time, so a new one applies to the next
            // click without any rebind.
            this.viewModel = (LoadingStateViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never mark this binding dirty.
        return false;
    }
}
