/*
 * Stores the chosen temperature unit by its enum name under unit_temperature, which
 * PreferenceStore.unitTemperature reads back, falling back to Celsius.
 */
package app.preferences

import android.content.SharedPreferences
import app.extensions.putTypedValue
import nu.veldezo.event_core.data.model.UnitTemperature

/**
 * Writes the temperature unit for the current user
 */
class SaveUnitTemperature(val unitTemperature: UnitTemperature) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putTypedValue("unit_temperature" to unitTemperature.name)
    }
}
