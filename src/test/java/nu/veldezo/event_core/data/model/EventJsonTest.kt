/*
 * Decodes fixed JSON into Event, Race and EventSettings, using a Moshi built from the app's
 * adapter factory and date adapters, with no Retrofit or Android involved. The first test covers
 * enums, nested objects, time-zone conversion, defaults for absent fields and the parsing of
 * GeoJSON routes. The second removes one field to show that decoding fails as a whole. Both tests
 * share the event JSON, so the failing case differs from a valid one only by the removed name.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import defaults.DefaultsAdapterFactory
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Reads the server's JSON through the project's own model adapters, with the factory and date
 * adapters the app's Moshi registers.
 */
class EventJsonTest {
    /**
     * Unlike TestBackends, no Date adapter is added; these models decode their times with
     * ZonedDateTimeAdapter.
     */
    private val moshi = Moshi.Builder().add(DefaultsAdapterFactory()).add(LocalDateAdapter()).add(ZonedDateTimeAdapter()).build()

    /**
     * Fields the model allows to be null are given as null and every required field is present, so
     * removing any single required field should fail.
     */
    private val eventJson = """{"id": 12, "name": "City Marathon", "image_url": null, "logo_url": "https://x/logo.png",
        "timeline_welcome_image_url": null, "timeline_welcome_title": "Welcome", "timeline_welcome_text": null,
        "tracking_image_url": null, "live_tracking_title": null, "live_tracking_text": null,
        "date_from": "2026-04-12T09:30:00+02:00", "color_primary": "#112233", "color_secondary": null,
        "city": "Utrecht", "country": "NL", "latitude": 52.09, "longitude": 5.12, "description": null,
        "all_sports": ["running", "walking"], "state": "during", "register_url": null, "website": null,
        "active_runner_count": 250, "application": {"id": 3, "link_store_android": null},
        "privacy_policy_url": null, "terms_conditions_url": null}"""

    @Test
    fun eventWithItsRacesAndSettingsIsRead() {
        val event = moshi.adapter(Event::class.java).fromJson(eventJson)!!
        assertEquals(12L, event.id)
        assertEquals("City Marathon", event.name)
        // Lowercase sport strings map to Sport constants, keeping the array's order.
        assertEquals(listOf(Sport.RUNNING, Sport.WALKING), event.allSports)
        assertEquals(RaceState.DURING, event.state)
        assertEquals(3L, event.application!!.id)
        // The adapter keeps the instant and moves it to UTC.
        assertEquals("2026-04-12T07:30Z[UTC]", event.dateFrom.toString())
        // is_favorite is absent, so the constructor default applies.
        assertFalse(event.isFavorite)

        val racesJson = """[{"id": 7, "name": "10 km", "start": "2026-04-12T10:00:00Z", "distance": 10000.0,
            "state": "before", "sport": "running", "start_type": "chiptime", "route": {"type": "FeatureCollection",
            "features": [{"type": "Feature", "properties": {}, "geometry": {"type": "LineString",
            "coordinates": [[5.1, 52.0], [5.2, 52.1]]}}]}}]"""
        // Types.newParameterizedType describes List<Race>, so Moshi builds a list adapter with
        // Race elements.
        val races = moshi.adapter<List<Race>>(Types.newParameterizedType(List::class.java, Race::class.java))
            .fromJson(racesJson)!!
        assertEquals(1, races.size)
        assertEquals(RaceStartType.CHIPTIME, races[0].startType)
        // Fields left out of the race take their defaults: timelines becomes an empty list and
        // registerUrl null.
        assertTrue(races[0].timelines.isEmpty())
        assertNull(races[0].registerUrl)
        // GeoJSON positions are longitude first.
        assertEquals(52.1, races[0].routeLatLngs()[1].latitude, 0.0)

        val settings = moshi.adapter(EventSettings::class.java).fromJson(
            """{"role": "participant", "start_number": "1234", "newsletter": true,
            "general_updates": false, "live_tracking_updates": true}"""
        )!!
        assertEquals(ProfileRole.PARTICIPANT, settings.role)
        assertEquals("1234", settings.startNumber)
        assertTrue(settings.liveTrackingUpdates)
    }

    @Test
    fun missingRequiredFieldFailsInsteadOfHalfFillingTheEvent() {
        // Removing the key together with its comma keeps the JSON valid, so the error comes from
        // the missing value and not from bad syntax.
        val withoutName = eventJson.replace(""""name": "City Marathon",""", "")
        val error = runCatching { moshi.adapter(Event::class.java).fromJson(withoutName) }.exceptionOrNull()
        assertTrue(error is JsonDataException)
        // The message names the field by its JSON key, with the path $ for the root object.
        assertEquals("Required value 'name' missing at $", error!!.message)
    }
}
