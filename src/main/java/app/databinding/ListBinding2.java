package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a layout whose only bound view is one RecyclerView.
 */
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
        // Field count and component go straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

}
