package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue

/**
 * Writes the specified race ID the the "last viewed race" key. If no value is passed (or if the
 * value is null), the valu is set to -1
 */
class SaveLastViewedRace(val raceId: Long?) : (SharedPreferences.Editor) -> Unit {
    /**
     * Null is stored as -1, so readers treat -1 as no last viewed race.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putTypedValue("last_viewed_race" to (raceId ?: -1L))
    }
}
