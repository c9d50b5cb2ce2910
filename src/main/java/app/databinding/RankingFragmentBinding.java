/*
 * Binds the ranking screen. It tints several icons with the current event's primary colour, shows
 * the selected race's name from the view model's LiveData, wires five click listeners to
 * view-model events and drives an included participant card binding kept as toolbar. Dirty bits
 * are 0x1 for the toolbar binding, 0x2 for the selectedRace LiveData, 0x4 for the view model
 * variable and 0x8 for invalidateAll. executeBindings does colour and listener work only on 0x8,
 * refreshes the race name on any of 0x2, 0x4 or 0x8, and always ends by executing the toolbar
 * binding.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsEvent;
import click.ClickListener;
import app.theme.EventColors;
import events.LiveEvents;
import ranking.RankingViewModel;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.AppBarLayout;

import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Race;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
public class RankingFragmentBinding extends EventActionBinding2 implements ClickListener.ClickHandler {

    /**
     * Sized to the 18 slots of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final AppCompatImageView mboundView2;
    public final TextView mboundView3;
    public final EventActionButton mboundView5;
    public final AppCompatImageView mboundView9;
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;

    static {
        // item_participant_ranking is included inside slot 7, a LinearLayout, and its binding
        // fills slot 10, which the constructor passes on as toolbar.
        sIncludes.setIncludes(7
            , new String[] {"item_participant_ranking"}
            , new int[] {10}
            , new int[] {nl.meetmijntijd.greatrun.R.layout.item_participant_ranking});
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 17 are found by view id. The remaining slots, apart from the include, come
        // from layout tags and are cleared below.
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.appBarLayout, 11);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.rankingRecycler, 12);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.headerText, 13);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.officialText, 14);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.swipeRefresh, 15);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.recyclerContainer, 16);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.resultsRecycler, 17);
    }

    public RankingFragmentBinding(DataBindingComponent mBindingComponent, View mRoot) {
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 18, sIncludes, sViewsWithIds));
    }

    private RankingFragmentBinding(DataBindingComponent mBindingComponent, View mRoot, Object[] bindings) {
        // The 2 tells the superclass there are two observed local fields: 0 is the included
        // toolbar binding and 1 is the selectedRace LiveData.
        super(mBindingComponent, mRoot, 2
                , (AppBarLayout) bindings[11]
                , (EventActionButton) bindings[4]
                , (TextView) bindings[13]
                , (EventActionButton) bindings[6]
                , (ParticipantCardBinding7) bindings[10]
                , (TextView) bindings[14]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[12]
                , (FrameLayout) bindings[16]
                , (RecyclerView) bindings[17]
                , (CardView) bindings[8]
                , (SwipeRefreshLayout) bindings[15]
        );
        this.actionButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Makes toolbar a child of this binding, so its pending work is executed from this
        // binding's executeBindings.
        setContainedBinding(this.toolbar);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // These four views are not passed to the superclass. mboundView2, mboundView5 and
        // mboundView9 are tinted, mboundView3 shows the race name, and mboundView5 also takes a
        // click listener.
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EventActionButton) bindings[5];
        this.mboundView5.setTag(null);
        ((LinearLayout) bindings[7]).setTag(null);
        this.mboundView9 = (AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.listContainer.setTag(null);
        this.card.setTag(null);
        mRoot.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        // The source ids map as follows: 1 listContainer, 2 actionButton, 3 mboundView5, 4
        // secondaryButton, 5 card.
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x8 and invalidates toolbar, so the first pass
        // does all of the work.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object mObject, int mFieldId) {
        // Local field ids match the included toolbar binding (0) and the LiveData slot passed to
        // updateLiveDataRegistration in executeBindings (1). Only field id 0 sets a dirty bit; any
        // other id returns false.
        switch (mLocalFieldId) {
            case 1 : {
                LiveData viewModelSelectedRace = (LiveData) mObject;
                if (mFieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 0 : {
                ParticipantCardBinding7 toolbar = (ParticipantCardBinding7) mObject;
                if (mFieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int mVariableId, Object variable) {
        switch(mVariableId) {
            case 6 : {
                // Only the field and bit 0x4 change here. selectedRace is read during the rebind,
                // which also moves the LiveData observer to the new view model.
                viewModel = (RankingViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(6);
                requestRebind();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates toolbar too, so a full refresh reaches the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorPrimary = 0;
        // Read once into a local, so a setVariable call on another thread cannot swap the view
        // model in the middle of this pass.
        RankingViewModel viewModel = this.viewModel;
        String viewModelSelectedRaceName = null;

        // Example: a current event whose colour string is "#FF0000" gives colorPrimary 0xFFFF0000.
        // With no event, or a null colour string, R.color.colorPrimary is read through
        // EventColors.context. A malformed string makes Color.parseColor throw
        // IllegalArgumentException.
        if ((dirtyFlags & 0x8L) != 0) {
            // read event.primaryColor, falling back to the app's primary colour
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String primaryColor;
            Integer eventColor;
            if (event != null && (primaryColor = event.getColorPrimary()) != null) {
                eventColor = Color.parseColor(primaryColor);
            } else {
                eventColor = null;
            }
            if (eventColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Without EventColors.context the fallback colour cannot be resolved, and this
                    // throws.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                colorPrimary = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
            } else {
                colorPrimary = eventColor;
            }
        }
        // 0xe covers bits 0x2, 0x4 and 0x8. After setVariable(6, vm) only 0x4 is set, so this
        // block runs but the colour and listener blocks keyed on 0x8 do not.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Race> viewModelSelectedRace = null;
            if (viewModel != null) {
                // read viewModel.selectedRace
                viewModelSelectedRace = viewModel.selectedRace;
            }
            // Observes the current LiveData in slot 1, so its changes reach onFieldChange and set
            // 0x2. A different LiveData moves the observer and null drops it. Observation needs
            // the owner given to setLifecycleOwner.
            updateLiveDataRegistration(1, viewModelSelectedRace);
            Race race = null;
            if (viewModelSelectedRace != null) {
                race = viewModelSelectedRace.getValue();
            }
            // The name stays null when the view model, the LiveData, its value or the race's name
            // is null, and the text view then shows nothing.
            if (race != null) {
                viewModelSelectedRaceName = race.getName();
            }
        }
        // The listeners read this.viewModel only when clicked, so attaching them once per full
        // invalidation is enough, even across view model swaps.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback3);
            this.listContainer.setOnClickListener(mCallback1);
            this.card.setOnClickListener(mCallback5);
            // setImageTintList exists only from API 21. Below that, the four icons keep their
            // default tint.
            if (getBuildSdkInt() >= 21) {
                this.actionButton.setImageTintList(ColorStateList.valueOf(colorPrimary));
                this.mboundView2.setImageTintList(ColorStateList.valueOf(colorPrimary));
                this.mboundView5.setImageTintList(ColorStateList.valueOf(colorPrimary));
                this.mboundView9.setImageTintList(ColorStateList.valueOf(colorPrimary));
            }
        }
        // TextViewBindingAdapter.setText skips the update when the text is unchanged.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectedRaceName);
        }
        // Always runs the included toolbar binding's pending work, whatever bits were set here.
        executeBindingsOn(this.toolbar);
    }

    // Listener Stub Implementations
    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        RankingViewModel viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Each case does nothing while viewModel is null, for example a tap before setVariable(6,
        // ...) has run.
        switch(sourceId) {
            case 1: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    LiveEvents.fire(viewModel.listClickEvent);
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Cases 2, 3 and 4 send an analytics event named for the action before firing
                    // their view-model event. Cases 1 and 5 only fire an event.
                    viewModel.analytics.sender.send(new AnalyticsEvent("rankings_click_filter", new AnalyticsEvent.General()));
                    LiveEvents.fire(viewModel.filterClickEvent);
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.analytics.sender.send(new AnalyticsEvent("rankings_click_search", new AnalyticsEvent.General()));
                    LiveEvents.fire(viewModel.searchClickEvent);
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.analytics.sender.send(new AnalyticsEvent("rankings_click_info", new AnalyticsEvent.General()));
                    LiveEvents.fire(viewModel.infoClickEvent);
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    LiveEvents.fire(viewModel.participantCardClickEvent);
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData inside the included toolbar binding is observed under the
        // same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in toolbar counts as pending here, because executeBindings runs it too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
