/*
 * Rebuilds tracking-map navigation arguments from a Bundle. participantId and raceId each fall
 * back to -1 when their key is absent.
 */
package tracking

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrackingMapFragmentArgs(
    val participantId: Long = -1L,
    val raceId: Long = -1L
) : NavArgs {
    companion object {
        @Suppress("CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackingMapFragmentArgs {
            bundle.setClassLoader(TrackingMapFragmentArgs::class.java.classLoader)
            val __participantId : Long
            // The containsKey check is needed because Bundle.getLong returns 0 for a missing key,
            // so without it the -1 default would be lost.
            if (bundle.containsKey("participantId")) {
                __participantId = bundle.getLong("participantId")
            } else {
                __participantId = -1L
            }
            val __raceId : Long
            if (bundle.containsKey("raceId")) {
                __raceId = bundle.getLong("raceId")
            } else {
                __raceId = -1L
            }
            return TrackingMapFragmentArgs(__participantId, __raceId)
        }
    }
}
