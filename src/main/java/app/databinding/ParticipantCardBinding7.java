/*
 * Abstract binding base for a participant card: it stores the background, follow button, image,
 * name and status texts, progress ring and time and distance texts, and leaves the participant
 * variable to subclasses through setParticipant. The image container, image view, progress bar and
 * card view are constructor arguments that are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Participant;

public abstract class ParticipantCardBinding7 extends ViewDataBinding {

    public static final int BIND_INDEX = 0;

    public final View background;

    public final EventProfileStateButton followButton;

    public final ImageView image;

    public final TextView initials;

    public final TextView fullName;

    public final TextView statusText;

    public final DonutProgress progress;

    public final TextView timeText;

    public final TextView distanceText;

    /**
     * Protected so a subclass's setParticipant can store the value that getParticipant returns; it
     * is null until set.
     */
    protected Participant mParticipant;

    public ParticipantCardBinding7(Object _bindingComponent, View _root, int _localFieldCount,
                                      View background, EventProfileStateButton followButton, CardView imageContainer, AppCompatImageView imageView, ProgressBar progressBar, ImageView image, CardView cardView, TextView initials, TextView fullName, TextView statusText, DonutProgress progress, TextView timeText, TextView distanceText) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.followButton = followButton;
        this.image = image;
        this.initials = initials;
        this.fullName = fullName;
        this.statusText = statusText;
        this.progress = progress;
        this.timeText = timeText;
        this.distanceText = distanceText;
    }

    /**
     * Each subclass decides how the participant reaches mParticipant and the views; this
     * declaration fixes only the signature.
     */
    public abstract void setParticipant(Participant participant);

    /**
     * Returns whatever the subclass last stored, or null before any participant is set.
     */
    public Participant getParticipant() {
        return mParticipant;
    }
}
