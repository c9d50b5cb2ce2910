/*
 * Base binding for a simple image-plus-text layout, holding the image view and text view as public
 * final fields that the constructor fills after ViewDataBinding's setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final TextView textView;

    public ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

}
