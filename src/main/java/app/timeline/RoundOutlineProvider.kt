/*
 * Gives a view a rounded-rectangle outline with a 32dp corner radius.
 */
package app.timeline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.extensions.toPx as dpToPx

/**
 * Applies a round outline to a view
 */
class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = 32.dpToPx()

        // The top edge sits radius pixels above the view, so only the bottom corners show rounded.
        outline.setRoundRect(
            0,
            0 - radius,
            view.width,
            view.height,
            radius.toFloat()
        )
    }
}
