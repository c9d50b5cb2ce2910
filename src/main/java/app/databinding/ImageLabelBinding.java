/*
 * Holds the icon and label of the button_event layout, and inflate builds it with the default
 * binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class ImageLabelBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final AppCompatImageView icon;
    public final TextView label;

    /**
     * The int is handed straight to ViewDataBinding, and the icon and label are stored as given.
     */
    public ImageLabelBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, TextView textView) {
        super(obj, view, i);
        this.icon = appCompatImageView;
        this.label = textView;
    }

    /**
     * Inflates button_event into root, attaching it only when attachToRoot is true.
     */
    public static ImageLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.button_event, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
