/*
 * Holds a pager page for a plain image overlay, whose frame changes animate without animating its
 * parent views.
 */
package app.selfie

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageFrameBinding as ItemOverlayImageBinding

class ImageOverlayHolder(val binding: ItemOverlayImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.frameContainer.layoutTransition.setAnimateParentHierarchy(false)
    }
}
