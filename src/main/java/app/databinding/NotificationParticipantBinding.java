/*
 * Abstract binding for a notification row about a participant: an avatar, a badge, a button and
 * name, subtitle and description text. A static helper inflates the item_notification_participant
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public abstract class NotificationParticipantBinding extends ViewDataBinding {

    /**
     * A plain AppCompatButton, not an EventButton as in the other bindings.
     */
    public final AppCompatButton button;

    public final ImageView avatar;

    public final AppCompatImageView badge;

    public final TextView description;

    public final TextView name;

    public final TextView subtitle;


    /**
     * cardView is accepted but not kept; the three text views map in order to name, subtitle and
     * description.
     */
    public NotificationParticipantBinding(Object obj, View view, int i2, AppCompatButton materialButton, ImageView avatar, CardView cardView, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i2);
        this.button = materialButton;
        this.avatar = avatar;

        this.badge = appCompatImageView;
        this.name = textView;
        this.subtitle = textView2;
        this.description = textView3;
    }

    /**
     * Inflates into viewGroup with a null binding component; z2 decides whether the view is
     * attached.
     */
    public static NotificationParticipantBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {

        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (NotificationParticipantBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_notification_participant, viewGroup, z2, null);
    }



}
