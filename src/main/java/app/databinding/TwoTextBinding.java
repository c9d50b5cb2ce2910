/*
 * Base binding for a statistics item with two TextViews. Its static inflate builds it from the
 * item_statistics layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class TwoTextBinding extends ViewDataBinding {
    public static final int NONE;
    // views
    public final TextView firstText;
    public final TextView secondText;

    static {
        NONE = 0;
    }

    /**
     * Both arguments are TextViews, so swapping them still compiles; firstText must come first.
     */
    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
                          , TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * With attachToRoot false, root only provides layout parameters, and the caller attaches the
     * returned root itself.
     */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_statistics, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
