/*
 * Supplies the overlay pager's pages, one for each overlay, and picks the layout from the
 * overlay's dynamic flag. Static pages only load their image by URL. Dynamic pages also draw the
 * participant's overlay card into a bitmap and show it in a second image view. participant must be
 * set, and must have a finish time, before binding for that card to appear.
 */
package app.selfie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OverlayImageBinding as ItemOverlayDynamicBinding
import app.databinding.ImageFrameBinding as ItemOverlayImageBinding
import app.databinding.ParticipantBinding4 as OverlaySelfieBinding
import coil.load
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.loadingDrawable
import nu.veldezo.event_core.measureAndLayout
import nu.veldezo.event_core.toBitmap

class SelfieOverlayListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val overlays = mutableListOf<SelfieOverlay>()
    var participant: Participant? = null

    override fun getItemViewType(position: Int): Int {
        // View type 0 marks a dynamic overlay and 1 a static one. onCreateViewHolder relies on the
        // same numbers.
        return overlays[position].dynamic.let { isDynamic ->
            if (isDynamic) {
                0
            } else {
                1
            }
        }
    }

    override fun getItemCount(): Int {
        return overlays.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            DynamicOverlayHolder(
                ItemOverlayDynamicBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ImageOverlayHolder(
                ItemOverlayImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val overlay = overlays[position]

        when (viewHolder) {
            is DynamicOverlayHolder -> {
                // Reading participant once into a local lets the null checks below hold for the
                // whole block.
                this.participant.let { participant ->
                    viewHolder.clearImage()

                    // The card is drawn only when a participant with a finish time is set.
                    // Otherwise the page shows just the overlay image.
                    if (participant != null && participant.finishTime != null) {
                        // Render the participant's overlay off screen into a bitmap
                        val overlayCardView = OverlaySelfieBinding.inflate(
                            LayoutInflater.from(viewHolder.binding.root.context), null, false
                        ).apply {
                            // setVariable takes a generated binding variable id. The participant
                            // is bound under id 2, and the bindings are run at once because the
                            // view is never attached.
                            setVariable(2, participant)
                            executePendingBindings()
                        }.root
                        // The detached view has no parent to give it a size, so it gets 1024 by
                        // 1024 before it is turned into a bitmap.
                        overlayCardView.measureAndLayout(1024, 1024)
                        viewHolder.binding.dynamicOverlayImage.setImageBitmap(overlayCardView.toBitmap())
                    }

                    // Coil loads the overlay image by URL and shows the app's loading drawable
                    // until the image arrives.
                    viewHolder.binding.overlayImage.load(overlay.imageUrl) {
                        placeholder(viewHolder.itemView.context.loadingDrawable())
                    }
                }
            }
            is ImageOverlayHolder -> {
                // Static pages only load the overlay image, with the same placeholder.
                viewHolder.binding.imageView.load(overlay.imageUrl) {
                    placeholder(viewHolder.itemView.context.loadingDrawable())
                }
            }
        }
    }
}
