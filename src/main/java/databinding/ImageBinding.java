/*
 * Base for the single-image bindings: its two constructors accept the image as an
 * AppCompatImageView or a plain ImageView, and both forward only the root and field count.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding
extends ViewDataBinding {
    public ImageBinding(Object object, View view, int localFieldCount, AppCompatImageView appCompatImageView) {
        super(object, view, localFieldCount);
    }

    public ImageBinding(Object object, View view, int localFieldCount, ImageView imageView) {
        super(object, view, localFieldCount);
    }
}
