package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue

/**
 * Writes list of races that the tracking intro dialog has been shown for
 */
class SaveTrackingIntroShown(val trackingIntroIds: List<Long>) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // IDs joined by ";", so [3, 7] becomes "3;7" and an empty list becomes "".
        editor.putTypedValue("tracking_intro_shown" to trackingIntroIds.joinToString(";"))
    }
}
