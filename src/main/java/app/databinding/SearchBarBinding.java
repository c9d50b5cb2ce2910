/*
 * Abstract binding base for the text-input filter item: it stores the clear icon, edit text,
 * container and label, and offers a factory that inflates that layout. The leading and trailing
 * icons are constructor arguments that are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class SearchBarBinding extends ViewDataBinding {

    public static final int BIND_INDEX = 0;

    public final ImageView clearIcon;

    public final EditText input;

    public final LinearLayout container;

    public final TextView label;

    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView clearIcon, EditText input, ImageView leadingIcon, ImageView trailingIcon, LinearLayout container, TextView label) 
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon = clearIcon;
        this.input = input;
        this.container = container;
        this.label = label;
    }

    /**
     * Inflates the text-input filter item with the default binding component, following
     * LayoutInflater's attachToRoot rule.
     */
    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_filter_text_input, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
