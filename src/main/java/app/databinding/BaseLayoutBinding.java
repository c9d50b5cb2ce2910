/*
 * Holds direct references to the views of an event alert dialog layout, so callers can reach them
 * without lookups, and inflates that layout through the data binding library. Subclasses supply
 * the views through the constructor, which stores each one in a final public field exactly once.
 * The binding component, root view and local field count go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
/**
 * Abstract: it adds no binding logic of its own, so a subclass must provide executeBindings and
 * the other ViewDataBinding hooks.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {

    public final TextView captionView;

    public final LinearLayout iconContainer;

    public final TextView titleView;

    public final LinearLayout footerContainer;

    public final TextView badgeView;

    public final LinearLayout actionContainer;

    public final View actionDivider;

    public final FrameLayout overlayContainer;

    public final Space spacerView;

    public final TextView subtitleView;

    public final View dividerView;

    public final TextView footerView;

    public final TextView timeView;

    public final LinearLayout contentContainer;

    public final TextView detailView;

    public static final int bindingVersion = 0;

    // ignoredLayout is accepted but not kept
    public BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView captionView, LinearLayout iconContainer, TextView titleView, LinearLayout footerContainer, TextView badgeView, LinearLayout ignoredLayout, LinearLayout actionContainer, View actionDivider, FrameLayout overlayContainer, Space spacerView, TextView subtitleView, View dividerView, TextView footerView, TextView timeView, LinearLayout contentContainer, TextView detailView) {
        // Must run before the field assignments; ViewDataBinding keeps the root and sizes its
        // per-field observer slots from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.captionView = captionView;
        this.iconContainer = iconContainer;
        this.titleView = titleView;
        this.footerContainer = footerContainer;
        this.badgeView = badgeView;
        this.actionContainer = actionContainer;
        this.actionDivider = actionDivider;
        this.overlayContainer = overlayContainer;
        this.spacerView = spacerView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.footerView = footerView;
        this.timeView = timeView;
        this.contentContainer = contentContainer;
        this.detailView = detailView;
    }

    /**
     * Uses the default DataBindingComponent, so adapters that need a component fall back to the
     * globally registered one; with attachToRoot true the inflated layout is added to root, as
     * with LayoutInflater.
     */
    public static BaseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.event_alert_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
