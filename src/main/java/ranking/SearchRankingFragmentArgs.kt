/*
 * Reads the search screen's two navigation arguments from a Bundle and fails at once when either
 * key is absent.
 */
package ranking

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the rankings search: the race and the ranking searched in. */
data class SearchRankingFragmentArgs(
    val raceId: Long,
    val rankingId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchRankingFragmentArgs {
            // The bundle is given this app's class loader before any value is read, so anything it
            // has to unparcel resolves against the app's classes.
            bundle.classLoader = SearchRankingFragmentArgs::class.java.classLoader
            // The containsKey checks matter because getLong would silently return 0 for a missing
            // key. require throws IllegalArgumentException with the message shown.
            require(bundle.containsKey("raceId")) { "Required argument \"raceId\" is missing and does not have an android:defaultValue" }
            require(bundle.containsKey("rankingId")) { "Required argument \"rankingId\" is missing and does not have an android:defaultValue" }
            return SearchRankingFragmentArgs(bundle.getLong("raceId"), bundle.getLong("rankingId"))
        }
    }
}
