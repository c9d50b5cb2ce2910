/*
 * Abstract base for a participant row binding that exposes name, state button, avatar, rank, time,
 * distance, progress donut, pace and status views as final fields. Its static inflate helper
 * builds the concrete binding from the pager_item_participant layout with the default data binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ParticipantRowBinding extends ViewDataBinding {
    public static final int noId;
    public final TextView nameText;
    public final EventProfileStateButton stateButton;
    public final ImageView avatarImage;
    public final TextView rankText;
    public final TextView timeText;
    public final TextView distanceText;
    public final DonutProgress progressDonut;
    public final TextView paceText;
    public final TextView statusText;

    static {
        noId = 0;
    }

    public ParticipantRowBinding(Object bindingComponent, View root, int fieldCount, CardView processView, View inactiveRow,
                                 TextView nameText, EventProfileStateButton stateButton, ImageView avatarImage,
                                 CardView avatarCard, TextView rankText, TextView timeText,
                                 TextView distanceText, DonutProgress progressDonut, TextView paceText,
                                 TextView statusText) {
        // fieldCount is passed straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, fieldCount);
        this.nameText = nameText;
        this.stateButton = stateButton;
        this.avatarImage = avatarImage;
        this.rankText = rankText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.progressDonut = progressDonut;
        this.paceText = paceText;
        this.statusText = statusText;
    }

    public static ParticipantRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal builds the binding class registered for this layout; root may be null
        // when attachToRoot is false, and when attachToRoot is true the row is added to root.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.pager_item_participant, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
