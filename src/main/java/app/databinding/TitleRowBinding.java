/*
 * Abstract binding holder for a row that exposes a root linear layout, a text label and a footer
 * linear layout, each stored by the constructor exactly as given, with no variables or binding
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleRowBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Views
    public final LinearLayout rootLayout;
    public final TextView labelView;
    public final LinearLayout footerLayout;


    public TitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView labelView, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.footerLayout = footerLayout;
    }

}
