/*
 * Builds and maintains a MaterialButton's background. updateBackground wraps a two-layer
 * LayerDrawable (surface shape at index 0, main shape at index 1) in an InsetDrawable, uses it as
 * the content of a RippleDrawable with a white shape as mask, and stores the result in
 * backgroundDrawable. The getters locate shapes by those layer indices, so they return null until
 * updateBackground has run. Shape, tint, stroke, inset and elevation fields are read when the
 * background is built. Set them first, or call updateShapeAppearance or updateTint to push changes
 * into an existing background.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import app.ripple.RippleUtils;

import color.MaterialColors;

import lib.MaterialShapeDrawable;
import lib.ShapeAppearanceModel;
import lib.Shapeable;

import nl.meetmijntijd.greatrun.R;

public class MaterialButtonHelper {
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    /**
     * Replaced by the new mask shape on every updateBackground call.
     */
    public Drawable rippleDrawable;
    public int strokeWidth;
    public int cornerRadius;
    /**
     * When true, the surface layer's stroke takes the theme's colorSurface; when false, its stroke
     * colour is 0, which is transparent.
     */
    public boolean useSurfaceColor = false;
    /**
     * While true, updatePadding changes the insets and padding without rebuilding the background.
     */
    public boolean isUpdatingPadding = false;
    public int elevation;
    public boolean isToggled = false;
    public boolean isCheckable;
    public ColorStateList rippleColor;
    /**
     * The RippleDrawable from the last updateBackground call, stored as a LayerDrawable so layers
     * can be read by index.
     */
    public LayerDrawable backgroundDrawable;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * In a RippleDrawable built here the layers are the content (index 0) and then the mask (index
     * 1), so index 1 yields the mask shape. Index 2 is read only when a third layer is present.
     */
    public Shapeable getRippleShapeDrawable() {
        if (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 1) {
            if (backgroundDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) backgroundDrawable.getDrawable(2);
            } else {
                return (Shapeable) backgroundDrawable.getDrawable(1);
            }
        }

        return null;
    }

    public MaterialShapeDrawable getMaterialShapeDrawable() {
        return getShapeDrawable(false);
    }

    /**
     * Reaches through ripple layer 0, the inset, to the inner layer list. Passing true picks the
     * surface shape at index 0, and false picks the main shape at index 1.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean surface) {
        if (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 0) {
            InsetDrawable insetDrawable = (InsetDrawable) backgroundDrawable.getDrawable(0);
            LayerDrawable drawable = (LayerDrawable) insetDrawable.getDrawable();
            return (MaterialShapeDrawable) drawable.getDrawable(surface ? 0 : 1);
        }
        return null;
    }

    public final MaterialShapeDrawable getSurfaceShapeDrawable() {
        return getShapeDrawable(true);
    }

    /**
     * The model is always stored for the next rebuild. It reaches existing drawables only when a
     * background is present. The main and surface shapes get their state field set and then
     * invalidateSelf so they redraw, while the ripple mask takes the model through
     * setShapeAppearanceModel.
     */
    public void updateShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        shapeAppearance = shapeAppearanceModel;

        MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.drawableState.shapeAppearanceModel = shapeAppearanceModel;
            materialShapeDrawable.invalidateSelf();
        }

        MaterialShapeDrawable surfaceDrawable = getSurfaceShapeDrawable();
        if (surfaceDrawable != null) {
            surfaceDrawable.drawableState.shapeAppearanceModel = shapeAppearanceModel;
            surfaceDrawable.invalidateSelf();
        }

        Shapeable rippleShapeDrawable = getRippleShapeDrawable();
        if (rippleShapeDrawable != null) {
            rippleShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Padding moves by the change in inset, so content keeps its distance from the inset edge.
     * Example: padding top 20, old insetTop 4, new top 10 gives padding top 20 + 10 - 4 = 26.
     */
    public final void updatePadding(int top, int bottom) {
        int paddingStart = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int paddingEnd = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();

        int oldTop = insetTop;
        int oldBottom = insetBottom;

        // The new insets are stored before the rebuild because updateBackground reads them for the
        // InsetDrawable.
        insetBottom = bottom;
        insetTop = top;

        if (!isUpdatingPadding) {
            updateBackground();
        }

        button.setPaddingRelative(paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }

    /**
     * Each call creates new drawables, so changes made directly to the old background are lost.
     */
    public final void updateBackground() {
        MaterialButton button = this.button;
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        shapeDrawable.initializeElevationOverlay(button.getContext());
        shapeDrawable.setTintList(backgroundTint);

        if (tintMode != null) {
            shapeDrawable.setTintMode(tintMode);
        }

        shapeDrawable.setStroke(strokeWidth, strokeColor);

        MaterialShapeDrawable surfaceShapeDrawable = new MaterialShapeDrawable(shapeAppearance);
        // A fully transparent fill, so only the surface layer's stroke draws.
        surfaceShapeDrawable.setTint(0x00000000);
        surfaceShapeDrawable.setStroke(strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0);
        MaterialShapeDrawable ripple = new MaterialShapeDrawable(shapeAppearance);
        rippleDrawable = ripple;
        ripple.setTint(-1); // Solid white mask for the ripple

        ColorStateList rippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        InsetDrawable drawable = new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceShapeDrawable, shapeDrawable}), insetLeft, insetTop, insetRight, insetBottom);
        button.setInternalBackground(backgroundDrawable = new RippleDrawable(rippleColor, drawable, rippleDrawable));

        // Elevation is applied after backgroundDrawable is assigned, because
        // getMaterialShapeDrawable finds the main shape through it.
        MaterialShapeDrawable backgroundShape = getMaterialShapeDrawable();
        if (backgroundShape != null) {
            backgroundShape.setElevation(elevation);
        }
    }

    /**
     * Refreshes only the strokes, not the fill tint. The surface stroke is touched only when the
     * main shape also exists.
     */
    public final void updateTint() {
        MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable();
        MaterialShapeDrawable surfaceShapeDrawable = getSurfaceShapeDrawable();
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setStroke(strokeWidth, strokeColor);

            if (surfaceShapeDrawable != null) {
                surfaceShapeDrawable.setStroke(strokeWidth, useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0);
            }
        }
    }
}
