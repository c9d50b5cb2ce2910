/*
 * Carries the race ID navigation argument and rebuilds it from a Bundle, using -1 when there is no
 * raceId key.
 */
package race.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class RaceDetailBottomSheetFragmentArgs(
    val raceId: Long = -1L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RaceDetailBottomSheetFragmentArgs {
            bundle.setClassLoader(RaceDetailBottomSheetFragmentArgs::class.java.classLoader)
            val __raceId : Long
            // The key check matters because getLong alone returns 0 for a missing key instead of
            // -1.
            if (bundle.containsKey("raceId")) {
                __raceId = bundle.getLong("raceId")
            } else {
                __raceId = -1L
            }
            return RaceDetailBottomSheetFragmentArgs(__raceId)
        }
    }
}
