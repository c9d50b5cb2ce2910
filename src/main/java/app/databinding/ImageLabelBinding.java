package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with only an icon and a label.
 */
public abstract class ImageLabelBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final AppCompatImageView icon;
    public final TextView label;

    public ImageLabelBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView) {
        super(obj, view, i);
        this.icon = appCompatImageView;
        this.label = textView;
    }
}
