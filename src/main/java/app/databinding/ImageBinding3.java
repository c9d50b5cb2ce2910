package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that keeps only the first image. The second image parameter is not stored.
 */
public abstract class ImageBinding3 extends ViewDataBinding {
    public static final int defaultId = 0;
    public final AppCompatImageView image;

    public ImageBinding3(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        super(obj, view, i);
        this.image = appCompatImageView;
    }
}
