/*
 * Global navigation action to the image overlay screen, passing a non-null overlay type under the
 * key type.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType

data class ImageOverlayAction(val type: ImageOverlayType) : NavDirections {

    override fun getActionId(): Int = R.id.action_global_imageOverlayFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first. An enum that isn't Parcelable passes the Serializable
        // check, since every Java enum is Serializable, and is stored with putSerializable. A type
        // that is neither makes getArguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ImageOverlayType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ImageOverlayType::class.java)) {
                throw UnsupportedOperationException(
                    ImageOverlayType::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putSerializable("type", this.type as Serializable?)
        }

        return result
    }

    override fun toString(): String = "ActionGlobalImageOverlayFragment(type=$type)"
}
