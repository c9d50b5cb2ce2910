/*
 * Wraps the overlay type passed to the image overlay screen.
 */
package overlay

import android.os.Bundle
import androidx.navigation.NavArgs
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType

/**
 * Arguments of the image overlay: the [type] of introduction to show.
 */
data class ImageOverlayFragmentArgs(val type: ImageOverlayType) : NavArgs {

    companion object {
        /**
         * A missing or null "type" entry fails the cast and throws.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ImageOverlayFragmentArgs(bundle.getSerializable("type") as ImageOverlayType)
    }
}
