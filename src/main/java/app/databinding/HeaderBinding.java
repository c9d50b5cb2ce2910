/*
 * Holds a header row's container, divider, icon and label. A static inflate builds the row from a
 * layout resource using the data-binding default component.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class HeaderBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, so it is not a compile-time constant and is read at run time.
     */
    public static final int ZERO;

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final View divider;

    static {
        ZERO = 0;
    }
    
    public HeaderBinding(
        final Object _bindingComponent,
        final View _root,
        final int _localFieldCount,
        final RelativeLayout container,
        final View divider,
        final AppCompatImageView icon,
        final AppCompatImageView closeButton,
        final TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.label = label;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. The library's binding for
     * that layout is returned as HeaderBinding, so it must extend this class.
     */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_social_link, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
