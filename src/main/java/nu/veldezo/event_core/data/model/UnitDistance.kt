/*
 * Distance units, each with a label resource, metres per unit and a pace factor relative to
 * kilometres.
 */
package nu.veldezo.event_core.data.model

import race.UnitLabel
import nl.meetmijntijd.greatrun.R

enum class UnitDistance(
    override val unitResId: Int,
    val length: Double,
    val paceFactor: Double,
) : UnitLabel {
    KILOMETERS(R.string.unit_distance_km, 1000.0, 1.0),
    MILES(R.string.unit_distance_miles, 1609.344, 1.609344);
}
