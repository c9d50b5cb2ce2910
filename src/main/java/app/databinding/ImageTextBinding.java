/*
 * Declares two constructors that forward only the object, root view and int to ViewDataBinding,
 * and keep none of the views passed to them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public ImageTextBinding(Object obj, View view, int i, View view2, TextView textView) {
        super(obj, view, i);
    }

    public ImageTextBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView) {
        super(obj, view, i);
    }
}
