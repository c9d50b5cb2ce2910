/*
 * Holds an icon with a title and a subtitle label. A static inflate builds them from a layout
 * resource through the data-binding default component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class IconTextBinding4 extends ViewDataBinding {

    public static final int ZERO;
    
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView title;
    
    @NonNull
    public final TextView subtitle;

    static {
        ZERO = 0;
    }

    /**
     * The subtitle comes before the title in the argument list, so callers must pass them in that
     * order.
     */
    public IconTextBinding4(@NonNull final Object _bindingComponent, @NonNull final View _root, final int _localFieldCount,
                               final AppCompatImageView icon, final TextView subtitle, final TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * The library's binding for this layout is returned as IconTextBinding4, so it must extend
     * this class. attachToRoot decides whether the view joins root.
     */
    public static IconTextBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.pager_item_tour, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
