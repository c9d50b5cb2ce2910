/*
 * Minimal abstract binding for an icon and title layout. It forwards the binding component, root
 * and local field count to ViewDataBinding and declares no fields or variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
    // the views are passed in but not kept
    public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
                             , AppCompatImageView icon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
