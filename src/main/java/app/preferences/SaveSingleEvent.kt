package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue

/**
 * Writes whether the application is intended for a single event only
 */
class SaveSingleEvent(val isSingleEvent: Boolean) : (SharedPreferences.Editor) -> Unit {
    /**
     * Only sets the value on the editor; the caller commits it.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putTypedValue("is_single_event" to isSingleEvent)
    }
}
