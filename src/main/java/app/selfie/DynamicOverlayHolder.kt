/*
 * Holds a pager page for an overlay whose picture is built for each participant, and clears the
 * loaded overlay image when asked.
 */
package app.selfie

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OverlayImageBinding as ItemOverlayDynamicBinding
import app.listeners.Recyclable
import coil.clear

class DynamicOverlayHolder(val binding: ItemOverlayDynamicBinding) :
    RecyclerView.ViewHolder(binding.root),
    Recyclable {

    init {
        // Keeps the container's layout animation from also animating its parent views.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
    }

    override fun clearImage() {
        binding.overlayImage.clear()
        binding.overlayImage.setImageDrawable(null)
    }
}
