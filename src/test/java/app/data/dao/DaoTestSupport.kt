/*
 * Shared helpers for the DAO tests: the app's Moshi, a factory for the in-memory EventDatabase, a
 * way to read a LiveData once, two fixed times, and builders for events, races and participants.
 * The builders fix every field except the ones a test varies, so two calls with the same arguments
 * give equal objects. The database runs all of its queries on the calling thread, and latest()
 * depends on that to see a query's result after the main looper has gone idle.
 */
package app.data.dao

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import converter.GenderConverter
import db.Converters
import defaults.DefaultsAdapterFactory
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.data.moshi.CountryAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.shared.data.model.Gender
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's Moshi setup (app/di/MoshiDefinition), as far as its adapters are in the build. */
val appMoshi: Moshi = Moshi.Builder()
    .add(DefaultsAdapterFactory())
    .add(LocalDateAdapter())
    .add(ZonedDateTimeAdapter())
    .add(CountryAdapter())
    .add(Sport::class.java, EnumJsonAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe())
    .build()

/**
 * The project's EventDatabase in memory, with the converters' Moshi set as EventDatabaseSingleton
 * does; queries run on the calling (main) thread.
 */
fun eventDatabase(): EventDatabase {
    // These static fields are set again on every build because other fixtures, such as
    // BackgroundFixture, overwrite them with a different Moshi.
    Converters.moshi = appMoshi
    GenderConverter.moshi = appMoshi
    // The query and transaction executors run each task right away on the calling thread, so the
    // work behind LiveData finishes before latest() idles the looper.
    return Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java)
        .allowMainThreadQueries()
        .setQueryExecutor { it.run() }
        .setTransactionExecutor { it.run() }
        .build()
}

/** The value the LiveData holds once its query has run. */
fun <T> LiveData<T>.latest(): T? {
    // The value stays null if the LiveData emits nothing while it is observed.
    var value: T? = null
    val observer = Observer<T> { value = it }
    // Observing makes the LiveData active, which starts its query. Idling the main looper then
    // delivers the result to the observer.
    observeForever(observer)
    shadowOf(Looper.getMainLooper()).idle()
    // The observer is removed so repeated calls do not pile up observers. A LiveData that another
    // observer keeps active stays active.
    removeObserver(observer)
    return value
}

/** Times stored in their own column keep their offset; times inside JSON come back in the UTC zone. */
val start: ZonedDateTime = ZonedDateTime.of(2026, 4, 12, 9, 30, 0, 0, ZoneOffset.UTC)
/**
 * This is the same instant as start but with the zone ID UTC instead of the offset Z.
 * ZonedDateTime.equals compares zones too, so start and startInJson are not equal.
 */
val startInJson: ZonedDateTime = start.withZoneSameInstant(ZoneId.of("UTC"))

/**
 * Only the ID, dateFrom and name vary. The name defaults to the ID, so event(12) is named Event
 * 12.
 */
fun event(id: Long, dateFrom: ZonedDateTime? = start, name: String = "Event $id") = Event(
    id, name, null, "https://x/logo.png", null, "Welcome", null, null, null, null, dateFrom, "#112233", null,
    "Utrecht", "NL", 52.09, null, null, listOf(Sport.RUNNING, Sport.WALKING), RaceState.DURING, null, null, 250,
    Application(3, null), false, null, null
)

/**
 * A race with one start timing loop and twelve participants in its stats; only the ID and name
 * vary.
 */
fun race(id: Long, name: String = "Race $id") = Race(
    id, name, start, 10000.0, RaceState.BEFORE, Sport.CYCLING, RaceStartType.CHIPTIME, RaceStats(totalParticipantsCount = 12),
    null, listOf(TimingLoop(1, "Start", TimingLoopType.START, 52.0, 5.1, 0)), null
)

/**
 * The participant's own start uses start, while its last passing uses startInJson. It follows race
 * 7 by default, and its start number is the ID as text.
 */
fun participant(id: Long, raceId: Long = 7, following: Boolean = true, startNumber: String? = "$id", order: Int? = null) =
    Participant(
        id, "Anna", "de Vries", "CHIP$id", startNumber, start, null, null, raceId, 10000.0, 3, Gender.FEMALE,
        ParticipantState.DURING, Positions(1, 2), 3.2, following, false, listOf(Split("5 km", 300, 0.5, 1500)),
        ParticipantProfile(null, false), ParticipantEvent(1, "City Run"), null, LastPassing(5000.0, startInJson), order
    )
