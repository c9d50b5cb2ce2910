/*
 * Abstract base for a row binding that exposes a root relative layout, a divider and primary and
 * secondary text views as final fields assigned once in the constructor; noId is a constant 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {
    public static final int noId;
    public final RelativeLayout rootLayout;
    public final View divider;
    public final TextView primaryText;
    public final TextView secondaryText;

    static {
        noId = 0;
    }

    public IconTextBinding3(Object bindingComponent, View root, int fieldCount, AppCompatImageView icon, RelativeLayout rootLayout,
                            View divider, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, fieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
