/*
 * Base binding for the country filter row: an edit text inside an input container, a leading icon,
 * a clear icon and the outer linear layout. All five are held as public final fields. A static
 * inflate helper builds the binding from item_event_filter_country.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class CountryInputBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final AppCompatImageView clearIconImageView;
    public final EditText editText;
    public final AppCompatImageView iconImageView;
    public final RelativeLayout inputContainer;
    /**
     * Outermost layout of the row; CountryInputBindingImpl fills it from slot 0, the layout root.
     */
    public final LinearLayout rootLayout;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The countryHeader argument is not stored; the other five view arguments become fields.
     */
    public CountryInputBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView clearIconImageView, LinearLayout countryHeader, EditText editText, AppCompatImageView iconImageView, RelativeLayout inputContainer, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.clearIconImageView = clearIconImageView;
        this.editText = editText;
        this.iconImageView = iconImageView;
        this.inputContainer = inputContainer;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates item_event_filter_country via inflateInternal using the default binding component;
     * the view joins root only when attachToRoot is true.
     */
    public static CountryInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_event_filter_country, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
