/*
 * Base binding for the overlay_map layout, exposing name, time and status text views and a public
 * Participant field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.data.model.Participant;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ParticipantBinding3 extends ViewDataBinding {
    public static final int PARTICIPANT_ID = 0;
    public final TextView nameText;
    /**
     * This field has no setter and no dirty tracking, so assigning it does not by itself update
     * the text views.
     */
    public Participant participant;
    public final TextView statusText;
    public final TextView timeText;

    /**
     * The plain view argument is not kept; the three text views map in order to name, time and
     * status.
     */
    public ParticipantBinding3(Object obj, View view, int localFieldCount, TextView textView, View view2, TextView textView2, TextView textView3) {
        super(obj, view, localFieldCount);
        this.nameText = textView;
        this.timeText = textView2;
        this.statusText = textView3;
    }

    public static ParticipantBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.overlay_map, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that inflates without a parent and without attaching.
     */
    public static ParticipantBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
