/*
 * Abstract base for a header binding that keeps typed references to two icons, three text views
 * and a spacer, which a subclass constructor passes in after view mapping. Only the component, the
 * root view and the local field count go on to ViewDataBinding. The six fields are final and set
 * once, here.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineHeaderBinding extends ViewDataBinding {
    public static final int BASE_INDEX = 0;
    public final AppCompatImageView endIcon;
    public final Space spacer;
    public final AppCompatImageView startIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    public GuidelineHeaderBinding(Object component, View view, int component_view, Guideline guideline,
                                  AppCompatImageView startImageView, AppCompatImageView endImageView, TextView titleTextView,
                                  Space space, TextView subtitleTextView, TextView detailTextView) {
        super(component, view, component_view);
        this.startIcon = startImageView;
        this.endIcon = endImageView;
        this.titleText = titleTextView;
        this.spacer = space;
        this.subtitleText = subtitleTextView;
        this.detailText = detailTextView;
    }
}
