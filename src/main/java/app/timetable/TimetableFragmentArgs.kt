/*
 * Reads the timetable screen's navigation arguments from a Bundle, where raceId is required.
 */
package app.timetable

import android.os.Bundle
import androidx.navigation.NavArgs

data class TimetableFragmentArgs(
    val raceId: Long
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TimetableFragmentArgs {
            bundle.classLoader = TimetableFragmentArgs::class.java.classLoader
            // A missing raceId throws IllegalArgumentException, since the argument has no default.
            val __raceId: Long = if (bundle.containsKey("raceId")) {
                bundle.getLong("raceId")
            } else {
                throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
            }
            return TimetableFragmentArgs(__raceId)
        }

    }

}
