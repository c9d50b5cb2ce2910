/*
 * toDurationParts divides in whole seconds and returns an ordered map; formatDistanceValue divides
 * metres by the unit's length and formats the result with the device locale.
 */
package nu.veldezo.event_core

import android.content.Context
import app.preferences.PreferenceStore
import java.util.Locale
import java.util.concurrent.TimeUnit
import nu.veldezo.event_core.data.model.UnitDistance

/**
 * Splits a duration in milliseconds into days, hours, minutes and seconds. Without days the hours
 * run past 24; rounded takes the nearest second instead of cutting the milliseconds off.
 */
fun Long.toDurationParts(withDays: Boolean = true, rounded: Boolean = false): Map<TimeUnit, Long> {
    // E.g. 1,499 ms gives 1 s and 1,500 ms gives 2 s when rounded; both give 1 s when not.
    var seconds = (if (rounded) this + 500 else this) / 1000
    val parts = linkedMapOf<TimeUnit, Long>()
    if (withDays) {
        // E.g. 90,061,000 ms gives 1 day, 1 h, 1 min, 1 s; without days it gives 25 h, 1 min, 1 s.
        parts[TimeUnit.DAYS] = seconds / 86400
        seconds %= 86400
    }
    parts[TimeUnit.HOURS] = seconds / 3600
    parts[TimeUnit.MINUTES] = seconds % 3600 / 60
    parts[TimeUnit.SECONDS] = seconds % 60
    return parts
}

/**
 * Formats a distance in metres in the given unit, e.g. 1500.0 as "1.5 km" or, without unit, "1.5".
 */
fun Double.formatDistanceValue(
    context: Context,
    decimals: Int = 1,
    unitSystem: UnitDistance = PreferenceStore.unitDistance,
    withUnit: Boolean = false,
): String {
    // The locale sets the decimal separator, e.g. "1,5" on a German device.
    val value = String.format(Locale.getDefault(), "%.${decimals}f", this / unitSystem.length)
    return if (withUnit) "$value ${context.getString(unitSystem.unitResId)}" else value
}
