/*
 * Abstract base for a race program item's binding that exposes a divider, an avatar image, and
 * title and subtitle texts. inflate() builds it from item_program_race.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
    public final View divider;
    public final AppCompatImageView avatar;
    public final TextView titleText;
    public final TextView subtitleText;
    public static final int layoutVariant = 0;

    public ProfileHeaderBinding3(final Object o, final View view, final int n, final AppCompatImageView appCompatImageView, final View divider, final AppCompatImageView avatar, final TextView titleText, final TextView subtitleText) {
        super(o, view, n);
        this.divider = divider;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ProfileHeaderBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and attachToRoot decides whether the view joins root. The
        // binding registered for the layout must be this type for the generic return to hold.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_program_race, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
