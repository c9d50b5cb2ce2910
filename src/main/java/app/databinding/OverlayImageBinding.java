/*
 * Base binding for the item_overlay_dynamic layout, exposing two overlay images and the frame that
 * holds them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
public abstract class OverlayImageBinding extends ViewDataBinding {
    public static final int IMAGE_ID = 0;
    public final AppCompatImageView dynamicOverlayImage;
    public final FrameLayout container;
    public final AppCompatImageView overlayImage;

    /**
     * Two FrameLayouts are passed: the first is not kept and the second becomes container. In
     * OverlayImageBindingImpl the first is the loading overlay and the second is the root.
     */
    public OverlayImageBinding(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, FrameLayout frameLayout, AppCompatImageView appCompatImageView2, FrameLayout frameLayout2) {
        super(obj, view, localFieldCount);
        this.dynamicOverlayImage = appCompatImageView;
        this.overlayImage = appCompatImageView2;
        this.container = frameLayout2;
    }

    /**
     * Inflates the layout through the default binding component.
     */
    public static OverlayImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_overlay_dynamic, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
