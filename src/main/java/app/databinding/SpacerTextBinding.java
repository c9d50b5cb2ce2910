/*
 * Base binding for a label followed by a space view, storing both so callers can set the text and
 * reach the spacer directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpacerTextBinding extends ViewDataBinding {
    public static final int SPACER_ID = 0;
    public final TextView label;
    public final Space spacer;

    public SpacerTextBinding(Object obj, View view, int localFieldCount, TextView textView, Space space) {
        super(obj, view, localFieldCount);
        this.label = textView;
        this.spacer = space;
    }
}
