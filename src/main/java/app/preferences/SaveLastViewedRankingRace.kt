package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue

/**
 * Writes the specified ranking race ID the the "last viewed ranking race" key. If no value is passed (or if the
 * value is null), the valu is set to -1
 */
class SaveLastViewedRankingRace(val rankingRaceId: Long?) : (SharedPreferences.Editor) -> Unit {
    /**
     * Null is stored as -1, so readers treat -1 as no last viewed ranking race.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putTypedValue("last_viewed_ranking_race" to (rankingRaceId ?: -1L))
    }
}
