/*
 * Holds the views of a participant list item: avatar, name, time and pace labels, a progress ring,
 * a state button and an action button. setParticipant is abstract, so a subclass does the actual
 * binding, and getParticipant returns whatever that subclass stored in the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Participant;

public abstract class ParticipantItemBinding3 extends ViewDataBinding {

    public static final int ZERO;
    @NonNull
    public final AppCompatButton actionButton;
    
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final DonutProgress progressRing;

    @NonNull
    public final EventProfileStateButton stateButton;

    @NonNull
    public final TextView timeLabel;

    protected Participant mParticipant;

    @NonNull
    public final TextView paceLabel;

    static {
        ZERO = 0;
    }

    /**
     * Only the views with fields are kept. The root and local field count go to ViewDataBinding.
     */
    public ParticipantItemBinding3(@NonNull final Object _bindingComponent, @NonNull final View _root, final int _localFieldCount,
                                      final CardView container, final EventProfileStateButton stateButton, final ImageView avatar, final CardView cardView, final TextView nameLabel,
                                      final AppCompatButton actionButton, final DonutProgress progressRing, final TextView timeLabel, final TextView paceLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateButton = stateButton;
        this.avatar = avatar;
        this.nameLabel = nameLabel;
        this.actionButton = actionButton;
        this.progressRing = progressRing;
        this.timeLabel = timeLabel;
        this.paceLabel = paceLabel;
    }

    /**
     * May be given null.
     */
    public abstract void setParticipant(@Nullable Participant participant);

    public Participant getParticipant() {
        return mParticipant;
    }
}
