/*
 * Binds the explore screen. It maps twenty views and keeps the follow and notify buttons and two
 * click callbacks. On a full invalidate it tints views with the current event's primary colour and
 * attaches the callbacks. Clicks come back through onIndexClick, which reads the view model stored
 * by setVariable, logs an analytics event and triggers a navigation event on it. setVariable,
 * invalidateAll and executeBindings share dirtyFlags and touch it under the instance lock.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.AnalyticsEvent;
import androidx.core.content.ContextCompat;
import app.explore.ExploreViewModel;
import app.extensions.ExtensionsKt;
import click.ClickListener;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.data.model.Event;

public class HomeBinding extends EventPageBinding implements ClickListener.ClickHandler {

    /**
     * Slots 1 to 3 are missing from this map; those views are found by their binding tags instead
     * of by id.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.coordinator, 4);
        viewIdMap.put(R.id.appBarLayout, 5);
        viewIdMap.put(R.id.toolbarLayout, 6);
        viewIdMap.put(R.id.toolbar, 7);
        viewIdMap.put(R.id.notificationContainer, 8);
        viewIdMap.put(R.id.headerRecycler, 9);
        viewIdMap.put(R.id.raceHeader, 10);
        viewIdMap.put(R.id.raceCard, 11);
        viewIdMap.put(R.id.raceRecycler, 12);
        viewIdMap.put(R.id.shortcutsHeader, 13);
        viewIdMap.put(R.id.widgetRecycler, 14);
        viewIdMap.put(R.id.featuredHeader, 15);
        viewIdMap.put(R.id.featuredRecycler, 16);
        viewIdMap.put(R.id.discoverMoreHeader, 17);
        viewIdMap.put(R.id.socialCardView, 18);
        viewIdMap.put(R.id.socialContainer, 19);
    }

    /**
     * Bit 0x4 is set by invalidateAll and drives executeBindings; bit 0x2 is set when the view
     * model changes.
     */
    public long dirtyFlags = -1L;

    public final EventActionButton followButton;

    public final EventActionButton notifyButton;

    public final android.view.View.OnClickListener mCallback2;

    public final android.view.View.OnClickListener mCallback1;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[5], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[15], (androidx.recyclerview.widget.RecyclerView) bindings[16], (androidx.recyclerview.widget.RecyclerView) bindings[9], (android.widget.FrameLayout) bindings[8], (androidx.cardview.widget.CardView) bindings[11], (android.widget.TextView) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[12], (android.widget.TextView) bindings[13], (androidx.cardview.widget.CardView) bindings[18], (android.widget.LinearLayout) bindings[19], (nu.veldezo.event_core.components.EventSwipeRefreshLayout) bindings[0], (android.widget.LinearLayout) bindings[7], (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[14]);
        this.followButton = (nu.veldezo.event_core.components.EventActionButton) bindings[1];
        this.followButton.setTag(null);
        this.notifyButton = (nu.veldezo.event_core.components.EventActionButton) bindings[2];
        this.notifyButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.coverImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mCallback1 carries source id 1 and mCallback2 id 2, the values onIndexClick branches on;
        // both are assigned before invalidateAll so the queued pass attaches non-null listeners.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set here, and it is the one bit executeBindings tests, so this is the
            // only path that retints the views and reattaches the listeners.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setVariable that arrives mid-pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int primaryColor = 0;
        // Example: after setVariable alone dirtyFlags is 0x2, and 0x2 & 0x4 is 0, so that pass
        // changes no views.
        long changed = dirtyFlags & 0x4L;

        if (changed != 0) {
            // The event's own colour, or the app's primary colour when the event has none
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorString;
            Integer parsedColor;
            if (event != null && (colorString = event.getColorPrimary()) != null) {
                // parseColor accepts forms such as #RRGGBB; "#FF8800" gives 0xFFFF8800, and a
                // malformed string throws IllegalArgumentException out of the pass.
                parsedColor = Color.parseColor(colorString);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Throws UninitializedPropertyAccessException when the colour holder's context
                    // was never set, since no fallback colour can then be loaded; the next line is
                    // not reached.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primaryColor = parsedColor;
            }
        }
        if (changed != 0) {
            // The listeners are attached only on a full invalidate. They read viewModel at click
            // time, so changing the view model does not need them reattached.
            this.followButton.setOnClickListener(mCallback1);
            this.notifyButton.setOnClickListener(mCallback2);
            // Image tint lists need API 21, so on older devices the tint is skipped while the
            // listeners above are still attached.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.followButton.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.coverImage.setImageTintList(ColorStateList.valueOf(primaryColor));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 is accepted and cast but not stored, so it has no effect on later passes.
            Event event = (Event) variable;
        }
        else if (6 == variableId) {
            // viewModel is the superclass field that onIndexClick reads at click time.
            viewModel = (ExploreViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        // Ids other than 1 and 2 are ignored, and a null view model turns a click into a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ExploreViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.analytics.sender.send(new AnalyticsEvent("explore_click_notifications", new AnalyticsEvent.General()));
                    ExtensionsKt.trigger(viewModel.openNotifications);
                }
            }
        } else {
            ExploreViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.analytics.sender.send(new AnalyticsEvent("explore_click_following", new AnalyticsEvent.General()));
                ExtensionsKt.trigger(viewModel.openFollowing);
            }
        }
    }
}
