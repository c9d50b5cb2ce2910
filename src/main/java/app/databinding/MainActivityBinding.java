/*
 * Binds the main tracking screen to a TrackingViewModel and wraps an included
 * poi_info_bottom_sheet binding. executeBindings changes this layout's views only on a full rebind
 * (bit 4 from invalidateAll). On that pass it wires four click listeners and tints the page
 * indicator, avatar, second action button and bottom-navigation ripple from the current event's
 * colours. It then runs the included binding's pending work on every pass. Lifecycle owner,
 * invalidation and pending checks are passed on to the included binding so both stay in step. The
 * view model is read only when a button is clicked, in onIndexClick.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import click.ClickListener;
import app.extensions.ExtensionsKt;
import app.theme.EventColors;
import tracking.TrackingViewModel;
import kotlin.jvm.internal.Intrinsics;
import nl.meetmijntijd.greatrun.R;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Event;

import androidx.core.content.ContextCompat;
public class MainActivityBinding extends EventMainBinding implements ClickListener.ClickHandler {
    /**
     * Declares that view slot 1 holds the poi_info_bottom_sheet layout and that its binding goes
     * into slot 9 of the 16-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mOnClickListener3;
    public final View.OnClickListener mOnClickListener4;
    public final EventActionButton actionButton2;
    public final View.OnClickListener mOnClickListener1;
    public final View.OnClickListener mOnClickListener2;
    /**
     * Bits: 1 included binding changed, 2 view model set, 4 full rebind.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        MainActivityBinding.sIncludes.setIncludes(1, new String[]{"poi_info_bottom_sheet"}, new int[]{9}, new int[]{R.layout.poi_info_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.content, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.map, 12);
        sViewsWithIds.put(R.id.pager_container, 13);
        sViewsWithIds.put(R.id.participant_pager_container, 14);
        sViewsWithIds.put(R.id.participant_pager, 15);
    }

    public MainActivityBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, MainActivityBinding.sIncludes, MainActivityBinding.sViewsWithIds));
    }

    private MainActivityBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The 1 is the number of observed field slots; slot 0 is the included PoiItemBinding.
        super(bindingComponent, view, 1, (EventActionButton) bindings[2], (ConstraintLayout) bindings[10], (EventButton) bindings[6], (FragmentContainerView) bindings[12], (FloatingActionButton) bindings[4], (FrameLayout) bindings[13], (IndefinitePagerIndicator) bindings[5], (ViewPager2) bindings[15], (FrameLayout) bindings[14], (PoiItemBinding) bindings[9], (CardView) bindings[11], (AppCompatImageView) bindings[8], (BottomNavigationView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.eventButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        // actionButton2 is kept in this class because the parent constructor takes no view for
        // slot 3.
        this.actionButton2 = (EventActionButton) bindings[3];
        this.actionButton2.setTag(null);
        this.floatingButton.setTag(null);
        this.pageIndicator.setTag(null);
        // Links the included binding back to this one; it is there when slot 9 is.
        setContainedBinding(this.includedLayout);
        this.avatarImage.setTag(null);
        this.bottomNav.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Listener indexes: 1 actionButton, 2 actionButton2, 3 floatingButton, 4 eventButton, as
        // wired in executeBindings.
        this.mOnClickListener3 = new ClickListener(this, 3);
        this.mOnClickListener4 = new ClickListener(this, 4);
        this.mOnClickListener1 = new ClickListener(this, 1);
        this.mOnClickListener2 = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work waiting in the included binding counts as pending too, since executeBindings is
        // what runs it.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the included binding as well, so its views are refreshed in the same pass.
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        // A change in the included binding sets bit 1, so this binding reruns and, with it,
        // executeBindingsOn for the child.
        return this.onChangePoiItem((PoiItemBinding) o, n2);
    }

    private boolean onChangePoiItem(final PoiItemBinding poiItemBinding, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (6 != n) {
            return false;
        }
        this.viewModel = (TrackingViewModel) o;
        synchronized (this) {
            // Bit 2 changes no views in executeBindings; the new view model takes effect from the
            // next click.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 4 drives this layout's views. When only bits 1 or 2 are set, the pass goes
        // straight to the included binding at the end.
        final long initFlags = mDirtyFlags & 0x4L;
        int primaryColor = 0;
        int accentColor;
        if (initFlags != 0x0L) {
            // The event's own colours, or the app's colours when the event has none
            final Event event = EventColors.INSTANCE.getCurrentEvent();
            String eventPrimaryColor;
            Integer parsedPrimary;
            if (event != null && (eventPrimaryColor = event.getColorPrimary()) != null) {
                // parseColor throws IllegalArgumentException on a colour string it cannot read,
                // which ends the pass before any view or listener is set.
                parsedPrimary = Color.parseColor(eventPrimaryColor);
            } else {
                parsedPrimary = null;
            }
            if (parsedPrimary == null) {
                final Application context = EventColors.context;
                if (context == null) {
                    // Throws UninitializedPropertyAccessException if EventColors.context was never
                    // set. The throw null is unreachable; it only makes primaryColor count as
                    // assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
            } else {
                primaryColor = parsedPrimary;
            }
            // EventColors.INSTANCE.getCurrentEvent() is read again, so a change between the two reads can mix the
            // colours of two events.
            final Event accentEvent = EventColors.INSTANCE.getCurrentEvent();
            String eventAccentColor;
            Integer parsedAccent;
            if (accentEvent != null && (eventAccentColor = accentEvent.getColorSecondary()) != null) {
                parsedAccent = Color.parseColor(eventAccentColor);
            } else {
                parsedAccent = null;
            }
            if (parsedAccent == null) {
                final Application context = EventColors.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Uses the app's accent colour when the event has no secondary colour, in the same
                // way as the primary lookup above.
                accentColor = ContextCompat.getColor(context, R.color.colorAccent);
            } else {
                accentColor = parsedAccent;
            }
        } else {
            accentColor = 0;
        }
        if (initFlags != 0x0L) {
            this.actionButton.setOnClickListener(this.mOnClickListener1);
            this.eventButton.setOnClickListener(this.mOnClickListener4);
            this.actionButton2.setOnClickListener(this.mOnClickListener2);
            this.floatingButton.setOnClickListener(this.mOnClickListener3);
            this.pageIndicator.setSelectedDotColor(primaryColor);
            this.bottomNav.setItemRippleColor(ColorStateList.valueOf(accentColor));
            // setImageTintList and setBackgroundTintList exist from API 21. Below that, these two
            // views keep their default tints while the listeners and other colours are still
            // applied.
            if (getBuildSdkInt() >= 21) {
                this.actionButton2.setImageTintList(ColorStateList.valueOf(primaryColor));
                this.avatarImage.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
            }
        }
        // Runs after this layout's own updates on every pass, whichever bits were set, so the
        // bottom sheet is refreshed in the same pass.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final void onIndexClick(int i, View view) {
        // actionButton2 (2) and eventButton (4) both call onFollowClick. floatingButton (3) calls
        // followParticipant(null) and then setTrue on the loading state. actionButton (1) calls
        // onActionButtonClick. With no view model set, nothing happens.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        final TrackingViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            viewModel.onFollowClick();
                        }
                    }
                } else {
                    final TrackingViewModel onClick2 = this.viewModel;
                    if (onClick2 != null) {
                        onClick2.followParticipant(null);
                        ExtensionsKt.setTrue(onClick2.getLoadingState());
                    }
                }
            } else {
                final TrackingViewModel onClick3 = this.viewModel;
                if (onClick3 != null) {
                    onClick3.onFollowClick();
                }
            }
        } else {
            final TrackingViewModel onClick4 = this.viewModel;
            if (onClick4 != null) {
                onClick4.onActionButtonClick();
            }
        }
    }
}
