/*
 * Base binding for the sport filter item layout. It keeps the plus/minus icon, the outer layout,
 * the header and the sport RecyclerView, and its static inflate builds it from the
 * item_event_filter_sport layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class SportListBinding extends ViewDataBinding {
    public static final int NONE;
    // views
    public final ImageView plusMinusIcon;
    public final LinearLayout sportLayout;
    public final LinearLayout sportHeader;
    public final RecyclerView sportRecycler;

    static {
        NONE = 0;
    }

    public SportListBinding(Object _bindingComponent, View _root, int _localFieldCount
                            , ImageView plusMinusIcon, LinearLayout sportLayout, LinearLayout sportHeader, RecyclerView sportRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plusMinusIcon = plusMinusIcon;
        this.sportLayout = sportLayout;
        this.sportHeader = sportHeader;
        this.sportRecycler = sportRecycler;
    }

    /**
     * inflateInternal inflates the layout through the default binding component and casts its
     * binding to this type, so the layout's generated binding must extend SportListBinding. With
     * attachToRoot false, root only provides layout parameters.
     */
    public static SportListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_event_filter_sport, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
