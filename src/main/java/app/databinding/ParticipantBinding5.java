/*
 * Base binding for a participant list item with a root frame, an image, primary and secondary
 * texts, an event name, a sport chip, a follow button, a donut progress view and a divider. It
 * stores the participant the item shows, while the abstract setParticipant leaves binding it to a
 * subclass. Getters expose the participant and several views, and a static inflate builds the
 * binding from item_participant_global.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.components.SportChip;
import nu.veldezo.event_core.data.model.Participant;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ParticipantBinding5 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final View divider;
    public final TextView eventNameTextView;
    public final EventProfileStateButton followButton;
    public final ImageView imageView;
    /**
     * Written by subclasses such as ParticipantBindingImpl.setParticipant and read back by
     * getParticipant and when bindings execute.
     */
    protected Participant mParticipant;
    public final TextView primaryTextView;
    public final DonutProgress progressView;
    public final FrameLayout rootLayout;
    public final TextView secondaryTextView;
    public final SportChip sportChip;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The foreground layout and image container arguments are accepted but not stored.
     */
    public ParticipantBinding5(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, View divider, TextView eventNameTextView, EventProfileStateButton followButton, ConstraintLayout foreground, ImageView imageView, CardView imageContainer, TextView primaryTextView, TextView secondaryTextView, DonutProgress progressView, SportChip sportChip) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.eventNameTextView = eventNameTextView;
        this.followButton = followButton;
        this.imageView = imageView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.progressView = progressView;
        this.sportChip = sportChip;
    }

    /**
     * ParticipantBindingImpl stores the value in mParticipant and marks its texts for rebinding.
     */
    public abstract void setParticipant(Participant participant);

    /**
     * Inflates item_participant_global via inflateInternal with the default binding component,
     * attaching to root only if attachToRoot is true.
     */
    public static ParticipantBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_participant_global, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until a participant has been set.
     */
    public Participant getParticipant() {
        return mParticipant;
    }

    /** Views under the names the adapters use. */
    public ImageView getImage() {
        return imageView;
    }

    /**
     * Returns the primary text view, into which ParticipantBindingImpl writes the participant's
     * initials.
     */
    public TextView getInitials() {
        return primaryTextView;
    }

    public TextView getEventName() {
        return eventNameTextView;
    }

    public SportChip getSport() {
        return sportChip;
    }
}
