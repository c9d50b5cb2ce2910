/*
 * Base binding for a screen showing a participant and their statistics. It covers a header with
 * title and date, text views for distance, place, time, pace, speed and status, an action button,
 * and a recycler list with an empty-state text. Those views are public final fields; setting the
 * participant and the statistics view model is left to a subclass through two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.race.ParticipantStats;

import nu.veldezo.event_core.components.EventButton;
import nu.veldezo.event_core.data.model.Participant;

public abstract class EventDetailBinding11 extends ViewDataBinding {
    public final EventButton actionButton;
    public final TextView distanceTextView;
    public final TextView emptyTextView;
    public final RelativeLayout headerLayout;
    public final TextView paceTextView;
    public final TextView placeTextView;
    public final RecyclerView recyclerView;
    public final TextView speedTextView;
    public final TextView dateTextView;
    public final TextView statusTextView;
    public final TextView timeTextView;
    public final TextView titleTextView;
    /**
     * Public and mutable statistics view model; the constructor leaves it null.
     */
    public ParticipantStats mViewModel;

    /**
     * Of the twenty-one view arguments only twelve are kept; the header image, the three dividers
     * and the subtitle, distance, status, list and footer labels get no field.
     */
    public EventDetailBinding11(Object bindingComponent, View root, int localFieldCount, AppCompatImageView headerImage, TextView titleTextView, TextView dateTextView, TextView subtitleLabel, View topDivider, View middleDivider, View bottomDivider, TextView distanceTextView, TextView distanceLabel, TextView placeTextView, TextView timeTextView, TextView paceTextView, TextView speedTextView, TextView statusTextView, TextView statusLabel, RelativeLayout headerLayout, EventButton actionButton, RecyclerView recyclerView, TextView listLabel, TextView emptyTextView, TextView footerLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.dateTextView = dateTextView;
        this.distanceTextView = distanceTextView;
        this.placeTextView = placeTextView;
        this.timeTextView = timeTextView;
        this.paceTextView = paceTextView;
        this.speedTextView = speedTextView;
        this.statusTextView = statusTextView;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.emptyTextView = emptyTextView;
    }

    /**
     * Left to a subclass; this class has no participant field of its own.
     */
    public abstract void setParticipant(Participant participant);

    /**
     * Abstract; this class never assigns mViewModel itself.
     */
    public abstract void setViewModel(ParticipantStats participantStats);
}
