/*
 * Builds the repositories and cache helper that the background jobs use, and registers them in a
 * global Koin container for the code that injects them. The Moshi from TestBackends is the one
 * pivot: it goes into the static converter fields, which is why it must come before the in-memory
 * database is built, and the Retrofit from TestBackends backs every API interface. Property
 * initializers run top to bottom before the init block, so the database and repositories already
 * exist when the Koin module is declared. Koin, the preferences and EventColors are process-wide,
 * so each fixture must be closed before the next one is created.
 */
package app.cache

import android.content.Context
import androidx.room.Room
import app.api.ContactInfoApi
import app.api.EventApi
import app.api.LivePassingApi
import app.api.NotificationApi
import app.api.ParticipantApi
import app.api.ProfileApi
import app.api.PushTokenApi
import app.api.RaceApi
import app.api.RankingApi
import app.api.TimelineApi
import app.preferences.PreferenceStore
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.LivePassingRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.PushTokenRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.TimelineRepository
import app.theme.EventColors
import appconfig.AppEventConfigBridge
import converter.GenderConverter
import db.Converters
import network.TestBackends
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The repositories the background jobs use, over an in-memory database and the stand-in server,
 * in the Koin container the service and the widget provider inject from.
 */
class BackgroundFixture(context: Context) {
    val backends = TestBackends(context)
    /**
     * The converters read these static Moshi fields, so they are assigned inside the let before
     * the database is built; assigning them afterwards would leave the JSON columns using whatever
     * Moshi an earlier test set.
     */
    val db: EventDatabase = backends.moshi.let {
        Converters.moshi = it
        GenderConverter.moshi = it
        // Main-thread queries are allowed because the tests call DAO methods directly from the
        // test thread.
        Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java).allowMainThreadQueries().build()
    }
    /**
     * Each call creates a new Retrofit proxy for the interface, and all of them share the same
     * base URL on the TestBackends server.
     */
    private fun <T> api(type: Class<T>): T = backends.eventRetrofit.create(type)

    /**
     * These four repositories are kept as properties so that the tests, the cache helper and the
     * Koin module all reach the same instances and the same DAOs.
     */
    val events = EventRepository(api(EventApi::class.java), db.eventDao(), db.mireRiaDao(), db.favouriteEventsDao(), backends.moshi)
    val participants = ParticipantsRepository(api(ParticipantApi::class.java), db.participantDao(), db.livePassingDao())
    val notifications = NotificationsRepository(api(NotificationApi::class.java), db.notificationCacheDao())
    val races = RaceRepository(api(RaceApi::class.java), db.raceDao(), db.poiCacheDao())
    /**
     * The cache helper gets the same races, participants and notifications objects the tests read.
     * The profile, timeline, ranking and contact repositories exist only inside the helper.
     */
    val cache = GlobalCacheHelper(
        ProfileRepository(api(ProfileApi::class.java), db.profileDao(), db.participantDao()),
        TimelineRepository(db.timelineDao(), api(TimelineApi::class.java)),
        races,
        participants,
        RankingRepository(api(RankingApi::class.java), db.rankingDao(), db.rankingsCacheDao(), db.rankingFilterDao(), db.participantDao()),
        notifications,
        ContactRepository(api(ContactInfoApi::class.java), db.contactInfoDao())
    )

    init {
        PreferenceStore.defaultPreferences = context.getSharedPreferences("event", Context.MODE_PRIVATE)
        EventColors.context = context.applicationContext as android.app.Application
        // commit writes synchronously, so the identifier is stored before Koin starts and before
        // any injected code can read it.
        session.SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", "device-test").commit()
        // startKoin is global, and Koin refuses a second start while one is running, which is why
        // close must call stopKoin.
        startKoin {
            modules(module {
                single { backends.moshi }
                single { db.notificationCacheDao() }
                single { events }
                single { participants }
                single { notifications }
                // single blocks are lazy, so these two repositories are only created when
                // something first injects them.
                single { PushTokenRepository(api(PushTokenApi::class.java), AppEventConfigBridge()) }
                single { LivePassingRepository(db.livePassingDao(), api(LivePassingApi::class.java)) }
            })
        }
    }

    /**
     * Koin stops first so nothing can be injected from a database that is already closed.
     * currentEvent is reset because EventColors is static and the tests assign it.
     */
    fun close() {
        stopKoin()
        db.close()
        backends.stop()
        EventColors.currentEvent = null
    }
}
