/*
 * Base binding for a race sport list item with a title, an icon and a subtitle. Its static inflate
 * builds it from the list_item_race_sport layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class TextImageBinding extends ViewDataBinding {
    public static final int NONE;
    // views
    public final AppCompatImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        NONE = 0;
    }

    /**
     * The arguments arrive in the order title, icon, subtitle, which differs from the field order,
     * so callers must pass titleText first.
     */
    public TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount
                            , TextView titleText, AppCompatImageView icon
                            , TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view itself.
     */
    public static TextImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.list_item_race_sport, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
