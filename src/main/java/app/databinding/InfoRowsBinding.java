package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowsBinding extends ViewDataBinding {

    public static final int BIND_INDEX = 0;

    /**
     * All three TextViews are discarded; this binding exposes only the root view.
     */
    public InfoRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView rank, TextView rankLabel, TextView bestTimeText) 
    {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
