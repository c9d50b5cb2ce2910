/*
 * Reads the required rankingId navigation argument from a Bundle, and throws when it cannot.
 */
package app.ranking.filter

import android.os.Bundle
import androidx.navigation.NavArgs
import article.BundleArgsChecker

data class RankingFilterFragmentArgs(
    val rankingId: Long
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RankingFilterFragmentArgs {
            // The value is read only after the checker accepts the bundle, because Bundle.getLong
            // alone would return 0 for a key that is not there.
            if (BundleArgsChecker.containsKeyOfType(
                    bundle,
                    "bundle",
                    RankingFilterFragmentArgs::class.java,
                    "rankingId"
                )
            ) {
                val rankingId = bundle.getLong("rankingId")
                return RankingFilterFragmentArgs(rankingId)
            } else {
                throw IllegalArgumentException("Required argument \"rankingId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
