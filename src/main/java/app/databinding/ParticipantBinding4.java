/*
 * Abstract binding holder for a participant row that exposes three text views and a participant
 * variable. Its static inflate helper builds the binding from a layout resource with the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import nu.veldezo.event_core.data.model.Participant;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ParticipantBinding4 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Views
    public final TextView nameView;
    public final TextView rankView;
    public final TextView timeView;
    // Variables
    public Participant participant;

    /**
     * The plain View between the first and second text views is not stored; the three text views
     * become the name, rank and time fields in that order.
     */
    public ParticipantBinding4(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, View view, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = textView;
        this.rankView = textView2;
        this.timeView = textView3;
    }

    public static ParticipantBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is inferred from the return type, so the named layout must produce a
        // ParticipantBinding4 or a ClassCastException follows.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.overlay_selfie, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
