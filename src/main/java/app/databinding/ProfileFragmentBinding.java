/*
 * Binds the profile screen: a collapsing header, event lists and an included explore-events layout
 * whose binding is kept as exploreEvents. The view model arrives through setVariable(6, ...). Four
 * click listeners, attached during a full invalidation, send taps to onIndexClick, which looks up
 * the current view model and updates its reminder or notification state or calls onSettingsClick.
 * Dirty bit 0x1 marks a change in exploreEvents, 0x2 a new view model and 0x4 a full invalidation.
 * Every pass also runs exploreEvents, and lifecycle owner, invalidation and pending checks are
 * passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickListener;
import app.extensions.ExtensionsKt;
import profile.ProfileViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.components.EventSwipeRefreshLayout;

public class ProfileFragmentBinding extends ProfileFragmentBindingBase implements ClickListener.ClickHandler {

    /**
     * Sized to the 24 slots of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final LinearLayout mboundView2;
    /**
     * Read at click time rather than at bind time, so a null value just makes clicks do nothing.
     */
    private ProfileViewModel viewModel;
    // listeners
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;

    static {
        // Includes item_global_profile_explore_events inside slot 3, exploreEventsContainer, and
        // places its binding in slot 6, which the constructor passes on as exploreEvents.
        sIncludes.setIncludes(3
            , new String[] {"item_global_profile_explore_events"}
            , new int[] {6}
            , new int[] {R.layout.item_global_profile_explore_events});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.toolbarLayout, 9);
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.avatarPlaceholder, 11);
        sViewsWithIds.put(R.id.headerTitle, 12);
        sViewsWithIds.put(R.id.following, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.followersLayout, 15);
        sViewsWithIds.put(R.id.followers, 16);
        sViewsWithIds.put(R.id.bottomContent, 17);
        sViewsWithIds.put(R.id.topTab, 18);
        sViewsWithIds.put(R.id.topTabText, 19);
        sViewsWithIds.put(R.id.eventsRecycler, 20);
        sViewsWithIds.put(R.id.recommendedHeader, 21);
        sViewsWithIds.put(R.id.recommendedRecycler, 22);
        sViewsWithIds.put(R.id.moreHeader, 23);
    }

    public ProfileFragmentBinding(DataBindingComponent mBindingComponent, View mRoot) {
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 24, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentBinding(DataBindingComponent mBindingComponent, View mRoot, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is exploreEvents, as handled in
        // onFieldChange.
        super(mBindingComponent, mRoot, 1
                , (AppBarLayout) bindings[8]
                , (AppCompatImageView) bindings[10]
                , (CardView) bindings[1]
                , (AppCompatImageView) bindings[11]
                , (ConstraintLayout) bindings[17]
                , (CoordinatorLayout) bindings[7]
                , (View) bindings[14]
                , (ImageTitleBinding) bindings[6]
                , (RecyclerView) bindings[20]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[23]
                , (TextView) bindings[21]
                , (RecyclerView) bindings[22]
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (EventSwipeRefreshLayout) bindings[0]
                , (CollapsingToolbarLayout) bindings[9]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[19]
        );
        this.card.setTag(null);
        // Ties exploreEvents to this binding, so its rebinds are carried out through
        // executeBindingsOn in this binding's pass.
        setContainedBinding(this.exploreEvents);
        this.detailsLayout.setTag(null);
        // Slot 2 is not passed to the superclass, so it is held here. It receives the
        // notificationState click listener.
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.exploreEventsContainer.setTag(null);
        this.footerLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        mRoot.setTag(R.id.dataBinding, this);
        // These are source ids 1 to 4. executeBindings attaches 1 to card, 2 to mboundView2, 3 to
        // footerLayout and 4 to detailsLayout.
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object mObject, int mFieldId) {
        if (mLocalFieldId != 0) {
            return false;
        }
        ImageTitleBinding exploreEvents = (ImageTitleBinding) mObject;
        // Field id 0 sets bit 0x1, and other field ids are ignored. The bit keeps
        // hasPendingBindings true until the next pass, which runs
        // executeBindingsOn(exploreEvents).
        if (mFieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int mVariableId, Object variable) {
        switch(mVariableId) {
            case 6 : {
                // A value of another type throws ClassCastException. Bit 0x2 only makes
                // hasPendingBindings true, since the listeners look up viewModel when clicked.
                viewModel = (ProfileViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
                mDirtyFlags = 0x4L;
        }
        // exploreEvents is invalidated as well, so a full refresh also reaches the included
        // layout.
        exploreEvents.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x4 is set, and only invalidateAll sets it. A later
        // setVariable(6, ...) needs no re-attachment because each click reads this.viewModel.
        if ((dirtyFlags & 0x4L) != 0) {
            this.card.setOnClickListener(mCallback1);
            this.detailsLayout.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback2);
            this.footerLayout.setOnClickListener(mCallback3);
        }
        // Runs on every pass whatever bits are set, so changes in exploreEvents are applied even
        // when only 0x1 or 0x2 was set here.
        executeBindingsOn(exploreEvents);
    }

    // Listener Stub Implementations
    @Override
    public final void onIndexClick(int sourceId, View callbackArg_0) {
        ProfileViewModel viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Each case reads this.viewModel at the moment of the click and does nothing while it is
        // null, for example before setVariable(6, ...) has run.
        switch(sourceId) {
            case 1: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Clicks on card (id 1) and on detailsLayout (id 4) both act on reminderState.
                    ExtensionsKt.setTrue(viewModel.reminderState);
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ExtensionsKt.setTrue(viewModel.notificationState);
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSettingsClick();
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ExtensionsKt.setTrue(viewModel.reminderState);
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so LiveData observed inside exploreEvents follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        exploreEvents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in exploreEvents counts as pending here, because executeBindings runs it
        // too.
        if (exploreEvents.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
