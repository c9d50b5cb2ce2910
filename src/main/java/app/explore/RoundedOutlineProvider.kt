package app.explore

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.extensions.toPx as dpToPx

/**
 * Custom [ViewOutlineProvider] that only rounds the bottom corners of the view, the top edge stays straight
 */
class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The rect starts one radius above the view, so only the bottom corners show rounding;
        // with 32 dp the top edge sits 32 dp off-screen.
        val cornerRadius = 32.dpToPx()
        outline.setRoundRect(0, -cornerRadius, view.width, view.height, cornerRadius.toFloat())
    }
}
