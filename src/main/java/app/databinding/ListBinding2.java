/*
 * Holds a single RecyclerView. A static inflate builds it from a layout resource using the
 * data-binding default component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ListBinding2 extends ViewDataBinding {

    public static final int ZERO;

    @NonNull
    public final RecyclerView list;

    static {
        ZERO = 0;
    }

    public ListBinding2(
        final Object _bindingComponent,
        final View _root,
        final int _localFieldCount,
        final RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    /**
     * The library's binding for this layout is returned as ListBinding2, so it must extend this
     * class. The view is added to root only when attachToRoot is true.
     */
    public static ListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_horizontal_sports_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
