/*
 * Binds the timeline screen by tinting several icons with the current event colour, wiring four
 * clickable views to one click handler, and showing either a spacer or the event switch button
 * from the view model's canSwitchEvent LiveData. Three dirty bits drive executeBindings: the
 * full-rebind bit (8) applies listeners and tints, while the view model bit (4) and the
 * canSwitchEvent bit (1) only re-read the switch state. setVariable and the LiveData change
 * callback just set bits and request a rebind, and the view updates happen later in
 * executeBindings. Clicks come back through onIndexClick, which forwards to the TimelineViewModel
 * when one is set.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.analytics.AnalyticsEvent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;
import nu.veldezo.event_core.data.model.Event;


import app.extensions.ExtensionsKt;
import app.theme.EventColors;
import app.timeline.TimelineViewModel;

import click.ClickListener;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;


import view.binding.VeldezoInputBindingsKt;
public class FragmentTimelineBinding extends ListPageBinding implements ClickListener.ClickHandler {
    /**
     * Slots 0 to 7 are absent here because those views carry binding tags and are located through
     * them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: isSwitchable, bit 2: viewModel, bit 3: all
    public long mDirtyFlags = -1L;
    public final EventActionButton followingButton;
    public final EventActionButton notificationsButton;
    public final AppCompatImageView eventSwitchIcon;
    /**
     * The id given to each ClickListener is the value matched against the cases in onIndexClick,
     * so ids and cases must stay in step.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolbarLayout, 10);
        sViewsWithIds.put(R.id.notificationContainer, 11);
        sViewsWithIds.put(R.id.followingRecycler, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.headerRecycler, 14);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.content, 15);
        sViewsWithIds.put(R.id.recycler, 16);
    }

    public FragmentTimelineBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots span indexes 0 to 16, the highest index in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // fieldCount 1 reserves the single observed field, the canSwitchEvent LiveData registered
        // as local field 0.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[9], (FrameLayout) bindings[15],
                (CoordinatorLayout) bindings[8], (View) bindings[13], (RecyclerView) bindings[12],
                (RecyclerView) bindings[14], (FrameLayout) bindings[11], (RecyclerView) bindings[16],
                (CardView) bindings[6], (Space) bindings[2], (EventSwipeRefreshLayout) bindings[0],
                (EventActionButton) bindings[1], (CollapsingToolbarLayout) bindings[10],
                (AppCompatImageView) bindings[5]);
        this.followingButton = (EventActionButton) bindings[3];
        this.followingButton.setTag((Object) null);
        this.notificationsButton = (EventActionButton) bindings[4];
        this.notificationsButton.setTag((Object) null);
        this.eventSwitchIcon = (AppCompatImageView) bindings[7];
        this.eventSwitchIcon.setTag((Object) null);
        this.summaryCard.setTag((Object) null);
        this.spacer.setTag((Object) null);
        this.swipeRefresh.setTag((Object) null);
        this.submitButton.setTag((Object) null);
        this.coverImage.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        // Listeners are created once here but attached to views only in the full-rebind pass of
        // executeBindings.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        TimelineViewModel viewModel;
        // Cases 1 to 3 send an analytics event and then set one view model flag to true, while
        // case 4 only sets its flag. A null view model makes every click a no-op, and any unknown
        // source id is ignored.
        switch (sourceId) {
            // Case 1 is wired to submitButton (the event switch), 2 to followingButton, 3 to
            // notificationsButton and 4 to summaryCard.
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.analytics.sender.send(
                            new AnalyticsEvent("timeline_click_event_switch", AnalyticsEvent.Empty.INSTANCE));
                    ExtensionsKt.setTrue(viewModel._loading);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.analytics.sender.send(
                            new AnalyticsEvent("timeline_click_following", new AnalyticsEvent.General()));
                    ExtensionsKt.setTrue(viewModel._refreshing);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.analytics.sender.send(
                            new AnalyticsEvent("timeline_click_notifications", new AnalyticsEvent.General()));
                    ExtensionsKt.setTrue(viewModel._updating);
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    ExtensionsKt.setTrue(viewModel._saving);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The view model is read once into a local so each pass works with one reference.
        TimelineViewModel viewModel = this.viewModel;
        int colorPrimaryColorOfEventRow63;
        Boolean viewModelIsSwitchable = null;
        // The colour is computed only on a full rebind; otherwise it stays 0 and is never applied,
        // because the same bit guards the tinting below.
        if ((dirtyFlags & 8L) != 0L) {
            // Event colour, falling back to the app's primary colour
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorPrimary;
            Integer colorPrimaryColorInt;
            if (event != null && (colorPrimary = event.getColorPrimary()) != null) {
                // Color.parseColor throws IllegalArgumentException for an unparseable string,
                // which aborts the rebind.
                colorPrimaryColorInt = Color.parseColor(colorPrimary);
            } else {
                colorPrimaryColorInt = null;
            }
            if (colorPrimaryColorInt == null) {
                // An unset EventColors.context raises the uninitialized-property exception instead
                // of yielding a fallback colour.
                Application context = EventColors.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                colorPrimaryColorOfEventRow63 = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                colorPrimaryColorOfEventRow63 = colorPrimaryColorInt;
            }
        } else {
            colorPrimaryColorOfEventRow63 = 0;
        }

        boolean viewModelIsSwitchableIsFalse = false;
        // Mask 13 combines the full-rebind bit 8, the view model bit 4 and the canSwitchEvent bit
        // 1. For example, a LiveData change sets only 1, and 1 & 13 = 1 re-reads the state, while
        // 1 & 8 = 0 leaves listeners and tints untouched.
        if ((dirtyFlags & 13L) != 0L) {
            LiveData<Boolean> viewModelIsSwitchableLive;
            if (viewModel != null) {
                viewModelIsSwitchableLive = viewModel.getCanSwitchEvent();
            } else {
                viewModelIsSwitchableLive = null;
            }

            // Registering as local field 0 routes later changes of this LiveData to onFieldChange
            // case 0, and passing null drops an earlier registration. LiveData observation in data
            // binding also needs a lifecycle owner set on the binding.
            this.updateLiveDataRegistration(0, viewModelIsSwitchableLive);

            if (viewModelIsSwitchableLive != null) {
                viewModelIsSwitchable = viewModelIsSwitchableLive.getValue();
            }
            // safeUnbox maps null to false, so with no view model or no value yet the spacer
            // receives true.
            viewModelIsSwitchableIsFalse = !ViewDataBinding.safeUnbox(viewModelIsSwitchable);
        }

        if ((dirtyFlags & 8L) != 0L) {
            this.followingButton.setOnClickListener(this.mCallback2);
            this.notificationsButton.setOnClickListener(this.mCallback3);
            this.summaryCard.setOnClickListener(this.mCallback4);
            this.submitButton.setOnClickListener(this.mCallback1);
            // setImageTintList exists only from API 21, so on older builds these icons keep their
            // default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.followingButton.setImageTintList(ColorStateList.valueOf(colorPrimaryColorOfEventRow63));
                this.eventSwitchIcon.setImageTintList(ColorStateList.valueOf(colorPrimaryColorOfEventRow63));
                this.coverImage.setImageTintList(ColorStateList.valueOf(colorPrimaryColorOfEventRow63));
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            VeldezoInputBindingsKt.setViewGoneUnless(this.spacer, viewModelIsSwitchableIsFalse);
            // submitButton receives the raw Boolean, which is null when no view model or value
            // exists.
            VeldezoInputBindingsKt.setViewGoneUnless(this.submitButton, viewModelIsSwitchable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, but mask 13 includes it, so a single pass reapplies
            // every view.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelIsSwitchable((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsSwitchable(LiveData<Boolean> ViewModelIsSwitchable, int fieldId) {
        // fieldId 0 is the whole-value change that LiveData reports; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 1 is accepted and cast to Event, but nothing is stored and no rebind is
        // requested; a value of another type throws ClassCastException.
        if (1 == variableId) {
            Event event = (Event) value;
        } else if (6 == variableId) {
            this.viewModel = (TimelineViewModel) value;
            synchronized (this) {
                // Bit 4 reruns only the switch-state part: 4 & 8 = 0 but 4 & 13 = 4.
                this.mDirtyFlags |= 4;
            }

            // Notifies callbacks registered on this binding for variable id 6 before the rebind is
            // scheduled.
            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
