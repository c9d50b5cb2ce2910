package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue
import nu.veldezo.event_core.data.model.UnitDistance

/**
 * Writes the distance unit for the current user
 */
class SaveUnitDistance(val unitDistance: UnitDistance) : (SharedPreferences.Editor) -> Unit {
    /**
     * Stores the enum name, which unitDistance matches exactly on read.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putTypedValue("unit_distance" to unitDistance.name)
    }
}
