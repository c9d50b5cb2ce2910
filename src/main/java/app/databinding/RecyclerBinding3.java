/*
 * Base binding for the item_horizontal_event_list layout, exposing its single RecyclerView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class RecyclerBinding3 extends ViewDataBinding {
    public static final int RECYCLER_ID = 0;
    public final RecyclerView recyclerView;

    /**
     * Only the list is kept; the root frame is reached through getRoot.
     */
    public RecyclerBinding3(Object obj, View view, int localFieldCount, RecyclerView recyclerView2) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView2;
    }

    /**
     * Inflates the layout through the default binding component and attaches it to root only when
     * attachToRoot is true.
     */
    public static RecyclerBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_horizontal_event_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
