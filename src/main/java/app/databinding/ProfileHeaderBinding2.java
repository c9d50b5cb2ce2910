/*
 * Abstract binding base for a horizontal event list item: it stores a background view, name,
 * avatar, three icons, subtitle, badge, the ConstraintLayout container and a Flow helper, and
 * offers a factory that inflates that item layout. The guideline reaches the constructor but is
 * not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ProfileHeaderBinding2 extends ViewDataBinding {

    public static final int BIND_INDEX = 0;

    public final View background;

    public final TextView name;

    public final ImageView avatar;

    public final AppCompatImageView flagIcon;

    public final AppCompatImageView shareIcon;

    public final TextView subtitle;

    public final AppCompatImageView editIcon;

    public final TextView badge;

    public final ConstraintLayout container;

    /**
     * A ConstraintLayout Flow helper, which lays out the views it references in a row or in
     * wrapped lines.
     */
    public final Flow flow;

    public ProfileHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    View background, TextView name, ImageView avatar, AppCompatImageView flagIcon, AppCompatImageView shareIcon, TextView subtitle, AppCompatImageView editIcon, Guideline guideline, TextView badge, ConstraintLayout container, Flow flow) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.name = name;
        this.avatar = avatar;
        this.flagIcon = flagIcon;
        this.shareIcon = shareIcon;
        this.subtitle = subtitle;
        this.editIcon = editIcon;
        this.badge = badge;
        this.container = container;
        this.flow = flow;
    }

    /**
     * Inflates the horizontal event list item with the default binding component; when
     * attachToRoot is true the new view is added to root, as with LayoutInflater.
     */
    public static ProfileHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.horizontal_list_item_event, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
