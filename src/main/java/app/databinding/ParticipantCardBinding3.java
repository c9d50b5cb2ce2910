/*
 * Abstract base for a participant card binding. It keeps the card's name, nationality and age,
 * state button, avatar, rank, progress donut, time and status views as final fields, and it holds
 * the bound Participant, which subclasses fill in through setParticipant. The views are assigned
 * once in the constructor, so only the participant can change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Participant;

public abstract class ParticipantCardBinding3 extends ViewDataBinding {
    public static final int noId;
    /**
     * Null until a subclass's setParticipant stores a value; protected so that implementation can
     * write it directly.
     */
    protected Participant mParticipant;
    public final TextView nameText;
    public final TextView nationalityAgeText;
    public final EventProfileStateButton stateButton;
    public final ImageView avatarImage;
    public final TextView rankText;
    public final DonutProgress progressDonut;
    public final TextView timeText;
    public final TextView statusText;

    static {
        noId = 0;
    }

    public ParticipantCardBinding3(Object bindingComponent, View root, int fieldCount, CardView profileCard, TextView nameText,
                                   Barrier statusBarrier, TextView statusText, View imageOverlay,
                                   TextView nationalityAgeText, TextView timeText, EventProfileStateButton stateButton,
                                   ImageView avatarImage, CardView avatarCard, TextView rankText,
                                   DonutProgress progressDonut, TextView progressText, TextView divider) {
        // fieldCount is passed straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, fieldCount);
        this.nameText = nameText;
        this.nationalityAgeText = nationalityAgeText;
        this.stateButton = stateButton;
        this.avatarImage = avatarImage;
        this.rankText = rankText;
        this.progressDonut = progressDonut;
        this.timeText = progressText;
        this.statusText = divider;
    }

    /**
     * Sets the given {@link Participant} to this binding.
     *
     * @param participant the participant of the card.
     */
    public abstract void setParticipant(Participant participant);

    public Participant getParticipant() {
        // Returns the field as held, so the result is null before any participant has been set.
        return mParticipant;
    }
}
