/*
 * Abstract data-binding base for a profile placeholder item with a follow button and a donut
 * progress ring. It keeps both as fields, and its static inflate method builds the binding from
 * the horizontal_profile_placeholder_item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import nu.veldezo.event_core.components.EventProfileStateButton;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ProfileStateBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final EventProfileStateButton followButton;
    public final DonutProgress progress;

    static {
        NO_FLAGS = 0;
    }

    public ProfileStateBaseBinding(Object bindingComponent, View root, int localFieldCount,
            EventProfileStateButton followButton, AppCompatImageView image, CardView imageContainer,
            TextView initials, DonutProgress progress) {
        // localFieldCount sets how many observed fields ViewDataBinding reserves for change
        // tracking.
        super(bindingComponent, root, localFieldCount);
        this.followButton = followButton;
        this.progress = progress;
    }

    /**
     * Inflates horizontal_profile_placeholder_item with the default DataBindingComponent. A
     * non-null root supplies the layout params, and with attachToRoot true the inflated view is
     * also added to it.
     */
    public static ProfileStateBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.horizontal_profile_placeholder_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
