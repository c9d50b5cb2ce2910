/*
 * Abstract binding for a horizontal participant card with an image, a title, a subtitle and a
 * donut progress view, plus an inflate helper for the horizontal_profile_participant_item layout.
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
public abstract class ProfileCardBaseBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int NONE;
    public final ImageView image;
    public final DonutProgress progress;
    public final TextView subtitle;
    public final TextView title;

    static {
        NONE = 0;
    }

    /**
     * profileStateButton and cardView are accepted but not stored, so they are reachable only
     * through the root view.
     */
    public ProfileCardBaseBinding(Object obj, View view, int i2, EventProfileStateButton profileStateButton, ImageView imageView, CardView cardView, TextView textView, TextView textView2, DonutProgress circleProgress) {
        super(obj, view, i2);
        this.image = imageView;

        this.title = textView;
        this.subtitle = textView2;
        this.progress = circleProgress;

    }

    /**
     * Uses the default binding component, so a component set through DataBindingUtil applies.
     */
    public static ProfileCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.horizontal_profile_participant_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
