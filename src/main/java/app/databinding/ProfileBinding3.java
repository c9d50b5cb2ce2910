/*
 * Binds a profile screen with a collapsing header, stat rows, recyclers and several tappable
 * areas, and tints the app bar and avatar with the current event's primary color. The layout
 * observes no LiveData. executeBindings acts only on the full-rebind bit: it resolves the color
 * through EventColors and attaches six ClickListener instances whose ids return to onIndexClick.
 * Each id there either sets one of the view model's state holders through ExtensionsKt.setTrue,
 * optionally after sending an analytics event, or calls onSettingsClick. Every click does nothing
 * while no view model is set.
 */
package app.databinding;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.analytics.AnalyticsEvent;
import click.ClickListener;
import app.extensions.ExtensionsKt;
import nu.veldezo.event_core.components.EventActionButton;
import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.EventSwipeRefreshLayout;
import nu.veldezo.event_core.data.model.Event;
import profile.ProfileViewModel;
import app.theme.EventColors;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;
public class ProfileBinding3 extends EventDetailBinding8 implements ClickListener.ClickHandler {
    /**
     * Maps 22 layout ids to slots 9 through 30 of the 31 slots that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 1 is view model replaced and 2 is a full rebind. The constructor's invalidateAll
     * replaces the -1 start value with 2.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout editLayout;
    public final View.OnClickListener qrClickListener;
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener settingsClickListener;
    public final View.OnClickListener menuClickListener;
    public final View.OnClickListener cardClickListener;
    public final View.OnClickListener reminderClickListener;

    static {
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.coordinator, 9);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.toolbarLayout, 10);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.avatar, 11);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.avatarPlaceholder, 12);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.headerTitle, 13);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.startNumber, 14);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.divider1, 15);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.following, 16);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.divider2, 17);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.followersLayout, 18);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.followers, 19);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.bottomContent, 20);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.topTab, 21);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.topTabText, 22);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.connectStartNrButton, 23);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.background, 24);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.topSpace, 25);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.activityHeader, 26);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.activityRecycler, 27);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.recommendedHeader, 28);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.recommendedRecycler, 29);
        sViewsWithIds.put(nl.meetmijntijd.greatrun.R.id.moreHeader, 30);
    }

    public ProfileBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private ProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here means no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[26], (RecyclerView) bindings[27],
                (AppBarLayout) bindings[1], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[11],
                (CardView) bindings[2], (AppCompatImageView) bindings[12], (View) bindings[24],
                (ConstraintLayout) bindings[20], (EventProfileStateButton) bindings[23],
                (CoordinatorLayout) bindings[9], (View) bindings[15], (View) bindings[17], (TextView) bindings[19],
                (LinearLayout) bindings[18], (TextView) bindings[16], (TextView) bindings[13],
                (LinearLayout) bindings[8], (TextView) bindings[30], (EventActionButton) bindings[3],
                (TextView) bindings[28], (RecyclerView) bindings[29], (LinearLayout) bindings[7],
                (TextView) bindings[14], (LinearLayout) bindings[4], (EventSwipeRefreshLayout) bindings[0],
                (CollapsingToolbarLayout) bindings[10], (Space) bindings[25], (LinearLayout) bindings[21],
                (TextView) bindings[22]);
        this.appBar.setTag(null);
        this.avatar.setTag(null);
        this.card.setTag(null);
        this.actionButton.setTag(null);
        this.editLayout = (LinearLayout) bindings[5];
        this.editLayout.setTag(null);
        this.bottomRow.setTag(null);
        this.footerRow.setTag(null);
        this.statsRow.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(nl.meetmijntijd.greatrun.R.id.dataBinding, this);
        // Source ids follow the setOnClickListener calls in executeBindings, not the field names:
        // card is 1, bottomRow is 2, statsRow is 3, editLayout is 4, footerRow is 5 and
        // actionButton is 6.
        this.qrClickListener = new ClickListener(this, 2);
        this.editClickListener = new ClickListener(this, 4);
        this.settingsClickListener = new ClickListener(this, 5);
        this.menuClickListener = new ClickListener(this, 3);
        this.cardClickListener = new ClickListener(this, 1);
        this.reminderClickListener = new ClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public final void onIndexClick(int sourceId, View view) {
        switch (sourceId) {
            // Ids 1 and 4 both set reminderState, so tapping the card and tapping the edit row
            // have the same effect.
            case 1: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ExtensionsKt.setTrue(viewModel.reminderState);
                }
                break;
            }
            case 2: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // This QR path is the only click in this binding that also reports an
                    // analytics event.
                    viewModel.getAnalytics().getSender().send(new AnalyticsEvent("profile_click_show_qr",
                            new AnalyticsEvent.General()));
                    ExtensionsKt.setTrue(viewModel.attendeeState);
                }
                break;
            }
            case 3: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ExtensionsKt.setTrue(viewModel.notificationState);
                }
                break;
            }
            case 4: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ExtensionsKt.setTrue(viewModel.reminderState);
                }
                break;
            }
            case 5: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSettingsClick();
                }
                break;
            }
            // Id 6 comes from actionButton and sets privacyState.
            case 6: {
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ExtensionsKt.setTrue(viewModel.privacyState);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int primaryColor = 0;
        // Only bit 2 is tested, so a new view model alone (bit 1) is cleared without touching any
        // view. The color and listeners are applied on full rebinds.
        long colorDirty = dirty & 2L;
        if (colorDirty != 0L) {
            // Event color when set, otherwise the app's primary color.
            Event event = EventColors.INSTANCE.getCurrentEvent();
            String colorString;
            Integer parsedColor;
            // Example: a colorPrimary of "#FF0000" parses to 0xFFFF0000. A null event or null
            // string falls through to the resource color, and Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (event != null && (colorString = event.getColorPrimary()) != null) {
                parsedColor = Color.parseColor(colorString);
            } else {
                parsedColor = null;
            }
            if (parsedColor == null) {
                Application context = EventColors.context;
                if (context == null) {
                    // Falling back to the resource color needs EventColors.context. If it is
                    // null, this always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                primaryColor = ContextCompat.getColor(context, nl.meetmijntijd.greatrun.R.color.colorPrimary);
            } else {
                primaryColor = parsedColor;
            }
        }
        if (colorDirty != 0L) {
            // View tint lists exist only from API 21, so older devices keep the layout's own
            // colors but still get the click listeners below.
            if (getBuildSdkInt() >= 21) {
                this.appBar.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
                this.avatar.setImageTintList(ColorStateList.valueOf(primaryColor));
            }
            // The listener objects are created once in the constructor and attached again on each
            // full rebind.
            this.card.setOnClickListener(this.cardClickListener);
            this.actionButton.setOnClickListener(this.reminderClickListener);
            this.editLayout.setOnClickListener(this.editClickListener);
            this.bottomRow.setOnClickListener(this.qrClickListener);
            this.footerRow.setOnClickListener(this.settingsClickListener);
            this.statsRow.setOnClickListener(this.menuClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings here, so only this binding's own bits count.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of ORing drops a pending bit 1; executeBindings does not test
            // bit 1 anyway.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (6 == variableId) {
            // onIndexClick reads the view model at click time, so a new one takes effect for the
            // next click without any rebind.
            this.viewModel = (ProfileViewModel) variable;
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
        // With no observed fields, no change can mark this binding dirty; updates come only from
        // setVariable and invalidateAll.
        return false;
    }
}
