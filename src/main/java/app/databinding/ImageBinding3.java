/*
 * Holds the image view of the marker_stop layout, and inflate builds it with the default binding
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ImageBinding3 extends ViewDataBinding {
    public static final int defaultId = 0;
    public final AppCompatImageView image;

    /**
     * Two image views are passed in, but only the first is kept as image.
     */
    public ImageBinding3(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        super(obj, view, i);
        this.image = appCompatImageView;
    }

    /**
     * Inflates marker_stop into root, attaching it only when attachToRoot is true.
     */
    public static ImageBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.marker_stop, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
