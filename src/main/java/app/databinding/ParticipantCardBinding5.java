/*
 * Holds the views of a participant card: avatar, name, bib, time, pace and distance labels, a
 * progress ring, a state button, a divider and the surrounding layouts. Binding a participant is
 * left to a subclass through the abstract setParticipant, while getParticipant reads back the
 * protected field. getImage and getInitials expose the avatar and the name label under the names
 * adapters use. A static inflate builds the card from a layout resource with the data-binding
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Participant;

public abstract class ParticipantCardBinding5 extends ViewDataBinding {

    public static final int ZERO;

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView bibLabel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final DonutProgress progressRing;
    @NonNull
    public final EventProfileStateButton stateButton;
    @NonNull
    public final TextView timeLabel;
    /**
     * Read by getParticipant. This class never writes it, so it stays null until a subclass stores
     * a participant.
     */
    protected Participant mParticipant;
    
    
    @NonNull
    public final TextView paceLabel;

    @NonNull
    public final TextView distanceLabel;

    static {
        ZERO = 0;
    }

    public ParticipantCardBinding5(
        final Object _bindingComponent,
        final View _root,
        final int _localFieldCount,
        final FrameLayout container,
        final View divider,
        final EventProfileStateButton stateButton,
        final ConstraintLayout contentLayout,
        final ImageView avatar,
        final CardView card,
        final TextView nameLabel,
        final TextView bibLabel,
        final DonutProgress progressRing,
        final TextView timeLabel,
        final TextView paceLabel,
        final TextView distanceLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.stateButton = stateButton;
        this.contentLayout = contentLayout;
        this.avatar = avatar;
        this.nameLabel = nameLabel;
        this.bibLabel = bibLabel;
        this.progressRing = progressRing;
        this.timeLabel = timeLabel;
        this.paceLabel = paceLabel;
        this.distanceLabel = distanceLabel;
    }

    /**
     * Subclasses decide how the participant is stored and bound. The argument may be null.
     */
    public abstract void setParticipant(@Nullable Participant participant);

    public Participant getParticipant() {
        return mParticipant;
    }

    /** The avatar, which adapters know as the image. */
    public ImageView getImage() {
        return avatar;
    }

    /** The label the binding fills with the participant's initials. */
    public TextView getInitials() {
        return nameLabel;
    }

    /**
     * The library's binding for this layout is returned as ParticipantCardBinding5, so it must
     * extend this class. attachToRoot decides whether the card joins root.
     */
    public static ParticipantCardBinding5 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_participant, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
