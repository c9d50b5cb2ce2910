package app.race

import race.UnitLabel

/**
 * One selectable unit in a settings section, e.g. kilometres with its label.
 */
data class UnitItem(
    val type: UnitLabel,
    val titleResId: Int,
)
