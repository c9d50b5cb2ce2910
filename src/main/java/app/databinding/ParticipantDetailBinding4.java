/*
 * Abstract base for a participant detail layout's binding. It exposes thirteen of the passed views
 * as fields: the name, date, status, rank, time, distance, pace, event, note and detail texts,
 * plus a container, an action button and a splits list. A subclass supplies the views through the
 * constructor and implements setGroup() and setParticipant(), which take the data the layout
 * shows.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Participant;
import app.race.ParticipantStats;

public abstract class ParticipantDetailBinding4 extends ViewDataBinding {
    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView rankText;
    public final TextView timeText;
    public final TextView distanceText;
    public final TextView paceText;
    public final TextView eventText;
    public final RelativeLayout container;
    public final EventButton actionButton;
    public final RecyclerView splitsList;
    public final TextView noteText;
    public final TextView detailText;
    /**
     * This class never assigns it, so it stays null until a subclass or caller sets it.
     */
    public ParticipantStats group;

    /**
     * Abstract, so the implementing binding decides how the group reaches the views.
     */
    public abstract void setGroup(final ParticipantStats p0);

    public abstract void setParticipant(final Participant p0);

    public ParticipantDetailBinding4(final Object o, final View view, final int n, final AppCompatImageView appCompatImageView, final TextView nameText, final TextView dateText, final TextView textView, final View view2, final View view3, final View view4, final TextView statusText, final TextView textView2, final TextView rankText, final TextView timeText, final TextView distanceText, final TextView paceText, final TextView eventText, final TextView textView3, final RelativeLayout container, final EventButton actionButton, final RecyclerView splitsList, final TextView textView4, final TextView noteText, final TextView textView5, final TextView detailText) {
        // The int passed on is the number of observable local fields the subclass watches.
        super(o, view, n);
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.rankText = rankText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.paceText = paceText;
        this.eventText = eventText;
        this.container = container;
        this.actionButton = actionButton;
        this.splitsList = splitsList;
        this.noteText = noteText;
        this.detailText = detailText;
    }
}
