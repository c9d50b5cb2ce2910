package app.preferences

import android.content.SharedPreferences
import app.extensions.editPreferences
import app.extensions.putTypedValue
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import java.util.Locale

object PreferenceStore {
    lateinit var defaultPreferences: SharedPreferences

    /** Event IDs the tracking intro has been shown for, stored by SaveTrackingIntroShown. */
    var trackingIntroShown: List<Long>?
        get() = defaultPreferences.getString("tracking_intro_shown", null)?.split(";")?.mapNotNull { it.toLongOrNull() }
        set(value) = defaultPreferences.editPreferences(operation = SaveTrackingIntroShown(value ?: emptyList()))

    /** The race last shown on the tracking map; -1 (none) reads as null. */
    var lastViewedRaceId: Long?
        get() = defaultPreferences.getLong("last_viewed_race", -1L).takeIf { it != -1L }
        set(value) = defaultPreferences.editPreferences(operation = SaveLastViewedRace(value))

    var unitDistance: UnitDistance
        set(value) = defaultPreferences.editPreferences(operation = SaveUnitDistance(value))
        get() {
            // Countries where distances are measured in miles
            val localeIsUs = Locale.getDefault().country.lowercase() in listOf("us", "gb", "lr", "mm")
            // Only used when no unit has been stored yet.
            val defaultUnit = if (localeIsUs) {
                UnitDistance.MILES
            } else {
                UnitDistance.KILOMETERS
            }

            val storedUnit = defaultPreferences.getString("unit_distance", defaultUnit.name)
            // A stored name that matches no UnitDistance value makes first throw.
            return UnitDistance.values().first { it.name == storedUnit }
        }

    /** The speed unit the user chose in the settings; km/h until one is stored. */
    var unitSpeed: UnitSpeed
        set(value) = defaultPreferences.editPreferences(operation = SaveUnitSpeed(value))
        get() = UnitSpeed.values().firstOrNull { it.name == defaultPreferences.getString("unit_speed", null) }
            ?: UnitSpeed.KILOMETERS_PER_HOUR

    /** The temperature unit the user chose in the settings; Celsius until one is stored. */
    var unitTemperature: UnitTemperature
        set(value) = defaultPreferences.editPreferences(operation = SaveUnitTemperature(value))
        get() = UnitTemperature.values().firstOrNull { it.name == defaultPreferences.getString("unit_temperature", null) }
            ?: UnitTemperature.CELSIUS

    /**
     * @return List of race IDs that finish has been shown for
     */
    fun getIxlaViaShown(): List<Long> {
        // Stored as IDs joined by ";", so "3;7" reads back as [3, 7]; absent or empty gives an
        // empty list.
        return defaultPreferences.getString("race_finish_shown", null)?.let {
            if (it.isEmpty()) {
                listOf()
            } else {
                it.split(";").map { raceId ->
                    raceId.toLongOrNull() ?: -1L
                }
            }
        } ?: listOf()
    }

    /**
     * @return List of race IDs that welcome dialog has been shown for
     */
    fun getWelcomeShown(): List<Long> {
        return defaultPreferences.getString("welcome_shown", null)?.let {
            if (it.isEmpty()) {
                listOf()
            } else {
                it.split(";").map { raceId ->
                    raceId.toLongOrNull() ?: -1L
                }
            }
        } ?: listOf()
    }

    /**
     * Replaces the whole stored list; an empty list is stored as "", which reads back as empty.
     */
    fun setIxlaViaShown(raceIds: List<Long>) {
        defaultPreferences.editPreferences {
            it.putTypedValue("race_finish_shown" to raceIds.joinToString(";"))
        }
    }

    fun setWelcomeShown(raceIds: List<Long>) {
        defaultPreferences.editPreferences {
            it.putTypedValue("welcome_shown" to raceIds.joinToString(";"))
        }
    }

    /**
     * @return List of race IDs that newsletter dialog has been shown for
     */
    fun getNewsletterAsked(): List<Long> {
        // Same ";" format as written by SaveNewsletterAsked.
        return defaultPreferences.getString("newsletter_asked", null)?.let {
            if (it.isEmpty()) {
                listOf()
            } else {
                it.split(";").map { raceId ->
                    raceId.toLongOrNull() ?: -1L
                }
            }
        } ?: listOf()
    }
}
