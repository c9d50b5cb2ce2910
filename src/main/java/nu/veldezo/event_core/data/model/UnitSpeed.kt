/*
 * Speed units, each giving the string resource for its unit label.
 */
package nu.veldezo.event_core.data.model

import race.UnitLabel
import nl.meetmijntijd.greatrun.R

enum class UnitSpeed(
    override val unitResId: Int,
) : UnitLabel {
    KILOMETERS_PER_HOUR(R.string.unit_speed_km),
    MILES_PER_HOUR(R.string.unit_speed_miles);
}
