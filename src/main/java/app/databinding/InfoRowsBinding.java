/*
 * Abstract binding base for the split-header item, with a factory that inflates that layout using
 * the default binding component. It keeps no view fields: the rank, rank label and best-time views
 * reach the constructor but are not stored, so callers reach them only through the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class InfoRowsBinding extends ViewDataBinding {

    public static final int BIND_INDEX = 0;

    public InfoRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView rank, TextView rankLabel, TextView bestTimeText) 
    {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static InfoRowsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_split_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
