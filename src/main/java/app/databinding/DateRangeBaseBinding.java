/*
 * Abstract binding base for the date-range filter item: it stores the header row, the content area
 * with its range list and custom-range container, the date text and three icons, and provides a
 * factory that inflates that layout. DateRangeBinding fills the constructor by casting views out
 * of its mapped array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class DateRangeBaseBinding extends ViewDataBinding {

    /**
     * Constant 0; nothing in this class reads it.
     */
    public static final int BIND_INDEX = 0;

    public final ImageView clearIconImageView;

    public final ConstraintLayout customRangeContainer;

    public final LinearLayout dateContent;

    public final LinearLayout dateHeader;

    public final TextView dateText;

    public final ImageView iconImageView;

    public final ImageView plusMinusIcon;

    public final RecyclerView rangeRecycler;

    public final LinearLayout rootLayout;

    /**
     * Every view argument is stored unchanged; rootLayout is the outer layout, which the subclass
     * takes from slot 0 of its mapped array.
     */
    public DateRangeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView clearIconImageView, ConstraintLayout customRangeContainer, LinearLayout dateContent, LinearLayout dateHeader, TextView dateText, ImageView iconImageView, ImageView plusMinusIcon, RecyclerView rangeRecycler, LinearLayout rootLayout) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIconImageView = clearIconImageView;
        this.customRangeContainer = customRangeContainer;
        this.dateContent = dateContent;
        this.dateHeader = dateHeader;
        this.dateText = dateText;
        this.iconImageView = iconImageView;
        this.plusMinusIcon = plusMinusIcon;
        this.rangeRecycler = rangeRecycler;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates the date-range filter item with the default binding component; attachToRoot follows
     * LayoutInflater, adding the new view to root when true, and the concrete binding returned is
     * chosen by the data-binding library for that layout.
     */
    public static DateRangeBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_event_filter_date_range, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
