package app.shareresult

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.measureAndLayout as layoutAtSize
import nu.veldezo.event_core.toBitmap

class ParticipantObserver(private val fragment: ShareResultFragment) : Observer<Participant> {
    override fun onChanged(value: Participant?) {
        // A null participant leaves the marker icon unchanged.
        value?.let {
            // Build the overlay view for the participant
            val overlay = fragment.inflateOverlay(it)
            // The overlay is laid out at a fixed 1024 by 1024 size first, because a view that was
            // never laid out renders at zero size.
            overlay.layoutAtSize(1024, 1024)

            // Render the overlay as bitmap
            val bitmap = overlay.toBitmap()

            // Show the bitmap in the marker
            fragment.binding.markerIcon.setImageBitmap(bitmap)
        }
    }
}
