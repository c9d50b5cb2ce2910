/*
 * Base binding for a race detail layout bound to a RaceDetailViewModel. The layout has name,
 * status, position and distance texts, a progress indicator inside its own layout, a list with an
 * empty-state text, and button and footer rows. It only stores the view references that a concrete
 * binding passes in positionally.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import nu.veldezo.event_core.components.EventButton;

import race.detail.RaceDetailViewModel;

public abstract class EventDetailBinding3 extends ViewDataBinding {
    // variables
    public RaceDetailViewModel viewModel;
    // views
    public final FrameLayout progressLayout;
    public final EventButton eventButton;
    public final TextView nameText;
    public final TextView statusText;
    public final RecyclerView recycler;
    public final TextView emptyText;
    public final TextView actionText;
    public final TextView detailText;
    public final LinearLayout buttonLayout;
    /**
     * Typed as a plain View, so any kind of view in the layout can fill this slot.
     */
    public final View divider;
    public final TextView positionText;
    public final TextView distanceText;
    public final LinearLayout infoLayout;
    public final LinearLayout footerLayout;
    public final CircularProgressIndicator progressIndicator;

    /**
     * The arguments are positional and many share the type TextView or LinearLayout, so a caller
     * that swaps two of them still compiles but stores the wrong view. Keep the order in step with
     * the concrete binding that calls this constructor.
     */
    public EventDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , EventButton eventButton
            , TextView nameText
            , LinearLayout layout
            , TextView layoutHeader
            , TextView statusText
            , LinearLayout layoutDetail
            , TextView separator
            , TextView distanceText
            , LinearLayout detailLayout
            , TextView title
            , LinearLayout infoLayout
            , View container
            , View content
            , View divider
            , TextView positionText
            , TextView detailText
            , CircularProgressIndicator progressIndicator
            , FrameLayout progressLayout
            , RecyclerView recycler
            , TextView emptyText
            , LinearLayout buttonLayout
            , TextView positionText2
            , TextView actionText
            , LinearLayout footerLayout
            , TextView positionText3
            , Flow flow10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventButton = eventButton;
        this.nameText = nameText;
        this.statusText = statusText;
        this.distanceText = distanceText;
        this.infoLayout = infoLayout;
        this.divider = divider;
        this.positionText = positionText;
        this.detailText = detailText;
        this.progressIndicator = progressIndicator;
        this.progressLayout = progressLayout;
        this.recycler = recycler;
        this.emptyText = emptyText;
        this.buttonLayout = buttonLayout;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
    }
}
