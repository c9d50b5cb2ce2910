package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue

/**
 * Writes the specified ranking ID the the "last viewed ranking" key. If no value is passed (or if the
 * value is null), the valu is set to -1
 */
class SaveLastViewedRanking(val rankingId: Long?) : (SharedPreferences.Editor) -> Unit {
    /**
     * Null is stored as -1, so readers treat -1 as no last viewed ranking.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putTypedValue("last_viewed_ranking" to (rankingId ?: -1L))
    }
}
