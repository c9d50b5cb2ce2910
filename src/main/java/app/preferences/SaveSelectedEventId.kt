package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue

/**
 * Writes the the ID or the current selected event to the shared preferences
 *
 * @param selectedEventId - The the event to be saved. If this is null, the value will be set to -1
 */
class SaveSelectedEventId(val selectedEventId: Long?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // Null is stored as -1, so readers of this key treat -1 as no selected event.
        editor.putTypedValue("selected_event_id" to (selectedEventId ?: -1L))
    }
}
