/*
 * Abstract binding that holds a root LinearLayout and the RecyclerView inside it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final LinearLayout root;

    /**
     * linearLayout becomes root and recyclerView becomes list.
     */
    public RecyclerListBinding(Object o, View view, int i, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(o, view, i);

        this.root = linearLayout;

        this.list = recyclerView;

    }
}
