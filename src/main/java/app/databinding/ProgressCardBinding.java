/*
 * Abstract data-binding holder for a card with a progress indicator, an action button and two
 * nested bindings for included layouts. Several views are exposed through two final fields each,
 * so both names always refer to the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.pincode.SettingsPinCodeViewModel;
import nu.veldezo.event_core.components.EventActionButton;

public abstract class ProgressCardBinding extends ViewDataBinding {

    @NonNull
    public final EventActionButton actionButton;

    @NonNull
    public final ImageView iconView;

    /**
     * Nested binding for an included layout. Its own root and container fields are what this card
     * exposes further.
     */
    @NonNull
    public final ContainerBinding includedCard;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ActionButtonsBinding includedLayout;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final TextView noteView;

    /**
     * Not set by the constructor, so it stays null until written.
     */
    @Nullable
    public SettingsPinCodeViewModel viewModel;

    /** The views under the names the PIN code screen and its observers use. */
    @NonNull
    public final FrameLayout progressCard;
    @NonNull
    public final ActionButtonsBinding keyboard;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView initials;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView pinTitle;

    /**
     * Takes twelve views after the slot count and keeps nine under their own names. cardView,
     * guideline and progress are not stored.
     */
    public ProgressCardBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, EventActionButton actionButton, ImageView iconView, CardView cardView, ContainerBinding includedCard, TextView titleView, ActionButtonsBinding includedLayout, Guideline guideline, CircularProgressIndicator progressIndicator, FrameLayout container, TextView detailView, DonutProgress progress, TextView noteView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.includedCard = includedCard;
        this.titleView = titleView;
        this.includedLayout = includedLayout;
        this.progressIndicator = progressIndicator;
        this.container = container;
        this.detailView = detailView;
        this.noteView = noteView;
        // container is also progressCard, includedLayout is also keyboard, iconView is image,
        // titleView is initials, detailView is name and noteView is pinTitle. A change made
        // through either name shows on the same view.
        this.progressCard = container;
        this.keyboard = includedLayout;
        this.image = iconView;
        this.initials = titleView;
        this.name = detailView;
        this.pinTitle = noteView;
    }
}
