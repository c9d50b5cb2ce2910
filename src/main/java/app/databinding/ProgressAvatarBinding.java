/*
 * Abstract avatar binding that keeps an icon, a photo and a label; InitialsProgressBinding extends
 * it and supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class ProgressAvatarBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int NONE;
    public final AppCompatImageView icon;
    public final TextView label;
    public final ImageView photo;

    static {
        NONE = 0;
    }

    /**
     * The card and donut progress views are passed in but not kept; the materialButton argument
     * becomes icon.
     */
    public ProgressAvatarBinding(Object o, View view, int i, AppCompatImageView materialButton, ImageView imageView, CardView cardView, TextView textView, DonutProgress donutProgress) {
        super(o, view, i);
        this.icon = materialButton;
        this.photo = imageView;
        this.label = textView;
    }
}
