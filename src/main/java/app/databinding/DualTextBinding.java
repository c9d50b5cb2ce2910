/*
 * Holds the two TextViews of its layout as firstText and secondText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final TextView firstText;
    public final TextView secondText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The superclass takes the root and field count first, then both text views are stored.
     */
    public DualTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
