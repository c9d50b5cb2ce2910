/*
 * Abstract binding holder for a framed image layout that exposes the image and one frame. Its
 * static inflate helper builds a binding from a layout resource with the default binding
 * component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ImageFrameBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // Views
    public final AppCompatImageView imageView;
    public final FrameLayout frameContainer;

    /**
     * The first FrameLayout is dropped and frameContainer takes the second one, so the two frame
     * arguments must not be swapped.
     */
    public ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, AppCompatImageView imageView, FrameLayout frameLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.frameContainer = frameLayout2;
    }

    public static ImageFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result type is inferred from the return type, so the named layout must
        // produce an ImageFrameBinding or the call fails with ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_overlay_image, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
