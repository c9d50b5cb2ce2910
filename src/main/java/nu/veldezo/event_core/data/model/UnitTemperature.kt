/*
 * Temperature units, each carrying the string resource id that labels the unit.
 */
package nu.veldezo.event_core.data.model

import race.UnitLabel
import nl.meetmijntijd.greatrun.R

enum class UnitTemperature(
    override val unitResId: Int,
) : UnitLabel {
    CELSIUS(R.string.unit_temperature_celsius),
    FAHRENHEIT(R.string.unit_temperature_fahrenheit);
}
