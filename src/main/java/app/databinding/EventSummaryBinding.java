/*
 * Abstract data-binding holder for an event summary card. It exposes fifteen views as final fields
 * set once by the constructor: an action button, title, icon, badge image, progress bar, several
 * text views and the layouts around them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.components.EventButton;

public abstract class EventSummaryBinding extends ViewDataBinding {

    @NonNull
    public final EventButton actionButton;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * Filled from the constructor's badgeView2 argument, separate from iconView.
     */
    @NonNull
    public final AppCompatImageView badgeView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView noteView;

    /**
     * relativeLayout and summaryLayout come from separate constructor arguments, so they can refer
     * to different RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout summaryLayout;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView footerNoteView;

    /**
     * Takes sixteen views after the slot count and keeps fifteen of them. labelView is not stored,
     * and badgeView2 becomes badgeView.
     */
    public EventSummaryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, EventButton actionButton, TextView labelView, FrameLayout frameLayout, LinearLayout linearLayout, TextView titleView, RelativeLayout relativeLayout, AppCompatImageView iconView, AppCompatImageView badgeView2, ProgressBar progressBar, TextView valueView, TextView noteView, RelativeLayout summaryLayout, TextView detailView, LinearLayout footerLayout, TextView footerView, TextView footerNoteView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.titleView = titleView;
        this.relativeLayout = relativeLayout;
        this.iconView = iconView;
        this.badgeView = badgeView2;
        this.progressBar = progressBar;
        this.valueView = valueView;
        this.noteView = noteView;
        this.summaryLayout = summaryLayout;
        this.detailView = detailView;
        this.footerLayout = footerLayout;
        this.footerView = footerView;
        this.footerNoteView = footerNoteView;
    }
}
