/*
 * Abstract binding for a map POI marker, holding a container, a marker image and an icon, with a
 * static inflate helper for the marker_poi layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nl.meetmijntijd.greatrun.R;

public abstract class MarkerPoiBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final AppCompatImageView icon;

    public final ImageView marker;

    /**
     * The second argument becomes marker and the third becomes icon, so order matters.
     */
    public MarkerPoiBinding(Object obj, View view, int i3, FrameLayout frameLayout, ImageView imageView, AppCompatImageView appCompatImageView) {
        super(obj, view, i3);
        this.container = frameLayout;
        this.marker = imageView;
        this.icon = appCompatImageView;
    }

    /**
     * Inflates marker_poi with a null parent and a null binding component; z2 is passed as the
     * attach flag.
     */
    public static MarkerPoiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z2) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (MarkerPoiBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.marker_poi, null, z2, null);
    }
}
