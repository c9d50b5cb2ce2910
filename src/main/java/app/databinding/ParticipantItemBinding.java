/*
 * Base binding for a horizontal participant item with a state button, an avatar, name and status
 * texts, and a progress donut. It holds a Participant that concrete bindings set through
 * setParticipant. The static inflate builds it from the horizontal participant item layout with
 * the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;
import nu.veldezo.event_core.data.model.Participant;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ParticipantItemBinding extends ViewDataBinding {
    public static final int NONE;
    // variables
    protected Participant mParticipant;
    // views
    public final EventProfileStateButton stateButton;
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView statusText;
    public final DonutProgress progressDonut;

    static {
        NONE = 0;
    }

    public ParticipantItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EventProfileStateButton stateButton
            , ImageView avatar
            , CardView cardView
            , TextView nameText
            , TextView statusText
            , DonutProgress progressDonut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateButton = stateButton;
        this.avatar = avatar;
        this.nameText = nameText;
        this.statusText = statusText;
        this.progressDonut = progressDonut;
    }

    public abstract void setParticipant(Participant participant);

    public Participant getParticipant() {
        return mParticipant;
    }

    /**
     * inflateInternal inflates the layout and casts its generated binding to this type, so that
     * binding must extend ParticipantItemBinding. With attachToRoot false, root only supplies
     * layout parameters.
     */
    public static ParticipantItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.horizontal_participant_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
