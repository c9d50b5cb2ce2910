package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue
import nu.veldezo.event_core.data.model.UnitSpeed

/**
 * Writes the speed unit for the current user
 */
class SaveUnitSpeed(val unitSpeed: UnitSpeed) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // Stores the enum name, so renaming a UnitSpeed value breaks reading it back.
        editor.putTypedValue("unit_speed" to unitSpeed.name)
    }
}
