/*
 * Abstract base for a text item binding that holds a title text view and start, middle and end
 * spaces as final fields. Its static inflate helper builds the concrete binding from the
 * item_overlay_name layout with the default data binding component, adding it to the parent only
 * when attachToRoot is true.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class SpacedTextBinding extends ViewDataBinding {
    public static final int noId;
    public final TextView titleText;
    public final Space spaceStart;
    public final Space spaceMiddle;
    public final Space spaceEnd;

    static {
        noId = 0;
    }

    public SpacedTextBinding(Object bindingComponent, View root, int fieldCount, TextView titleText, Space spaceStart,
                             Space spaceMiddle, Space spaceEnd) {
        super(bindingComponent, root, fieldCount);
        this.titleText = titleText;
        this.spaceStart = spaceStart;
        this.spaceMiddle = spaceMiddle;
        this.spaceEnd = spaceEnd;
    }

    public static SpacedTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_overlay_name, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
