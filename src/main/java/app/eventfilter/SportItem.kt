/*
 * Pairs a sport with its selected flag. Data class equality drives the diff's content check.
 */
package app.eventfilter

import nu.veldezo.event_core.data.model.Sport

data class SportItem(val sport: Sport, val isSelected: Boolean)
