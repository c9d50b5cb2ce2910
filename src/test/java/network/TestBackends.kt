/*
 * Builds the app's network stack for tests and points it at a StubServer started on a free port.
 * One OkHttpClient carrying SportIdInterceptor and SportIdAuthenticator is shared by the event and
 * account Retrofit instances. The global holders those classes read are filled in init:
 * SportIdSession's preferences and Moshi, the error mappers' Moshi, and the Koin context for the
 * account repository. EventTestSetup adds an in-memory Room database and the repositories over it,
 * and opens event 1 before the tests run. stop must run after each test to shut the server and
 * clear the Koin context.
 */
package network

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.analytics.AnalyticsSender
import app.api.EventApi
import app.api.ParticipantApi
import app.api.ProfileApi
import app.api.RaceApi
import app.api.RankingApi
import app.di2.SportIdKoinContext
import app.extensions.unwrapData
import app.preferences.PreferenceStore
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.theme.EventColors
import app.json.ResponseConverterFactory
import appconfig.AppEventConfigBridge
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import config.AppPreferences
import converter.GenderConverter
import db.Converters
import defaults.DefaultsAdapterFactory
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.sportid.data.model.User
import okhttp3.OkHttpClient
import org.koin.dsl.koinApplication
import org.junit.After
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import session.SportIdSession
import sportid.config.ConfigProvider
import sportid.SportIdRepository
import stubs.backend.StubServer
import user.UserService

/**
 * Both HTTP services as the app sets them up (one OkHttp client with the account interceptor and
 * authenticator, the app's converters, the account container the interceptor reads), pointed at a
 * stand-in server on 127.0.0.1 through the app's base-URL settings.
 */
class TestBackends(context: Context) {
    /**
     * Port 0 lets the system choose a free port, which the base-URL methods then report.
     */
    val server: StubServer = StubServer.start(0)
    /**
     * Filled and emptied by the UserService below, so tests can see which users the repository
     * stored.
     */
    val storedUsers = mutableListOf<User>()

    /**
     * The same adapters the app registers. Dates are read as RFC 3339, and nullSafe lets a JSON
     * null decode to null.
     */
    val moshi: Moshi = Moshi.Builder().add(DefaultsAdapterFactory()).add(LocalDateAdapter()).add(ZonedDateTimeAdapter())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()

    val config: AppPreferences = ConfigProvider(AppEventConfigBridge())

    /**
     * Both Retrofit instances use this client, so every call goes through the interceptor and, on
     * a 401, through the authenticator.
     */
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(SportIdInterceptor())
        .authenticator(SportIdAuthenticator())
        .build()

    val eventRetrofit: Retrofit
    val authApi: AuthApi
    val sportIdRepository: SportIdRepository

    init {
        // These properties are set before the Retrofit instances below are built, because the
        // base-URL settings read them.
        System.setProperty("stubs.eventBaseUrl", server.eventBaseUrl())
        System.setProperty("stubs.accountBaseUrl", server.accountBaseUrl())
        // SportIdSession and both error mappers are global, so each TestBackends replaces what the
        // previous test left behind. The interceptor and authenticator read the session from here.
        SportIdSession.defaultPreferences = context.getSharedPreferences("test_preferences", Context.MODE_PRIVATE)
        SportIdSession.shouldBackupPreferences = context.getSharedPreferences("should_backup", Context.MODE_PRIVATE)
        SportIdSession.moshi = moshi
        app.data2.NetworkErrorMapper.moshi = moshi
        NetworkErrorMapper.moshi = moshi

        // The kind passed to ResponseConverterFactory differs per service: 0 for the event API and
        // 1 for the account API.
        eventRetrofit = retrofit(AppEventConfigBridge().baseUrl, 0)
        val accountRetrofit = retrofit(System.getProperty("stubs.accountBaseUrl"), 1)
        authApi = accountRetrofit.create(AuthApi::class.java)
        // Keeps users in memory: logout empties storedUsers and updateUser appends, so updating
        // the same user twice adds two entries.
        val users = object : UserService {
            override suspend fun logout() = storedUsers.clear()
            override suspend fun updateUser(user: User) {
                storedUsers += user
            }
        }
        sportIdRepository = SportIdRepository(config, authApi, accountRetrofit.create(LocationApi::class.java), users,
            FirebaseAnalytics.getInstance(context))
        // Registers config and the repository in the Koin application that the account code
        // resolves them from.
        SportIdKoinContext.koinApplication = koinApplication {
            modules(module {
                single<AppPreferences> { config }
                single { sportIdRepository }
            })
        }
    }

    /**
     * Retrofit uses the first converter factory that accepts a type, so the
     * ResponseConverterFactory instances are tried before plain Moshi. The event service also
     * tries kind 1 after its own.
     */
    private fun retrofit(baseUrl: String, kind: Int): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(ResponseConverterFactory(moshi, kind))
        .apply { if (kind == 0) addConverterFactory(ResponseConverterFactory(moshi, 1)) }
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun stop() {
        server.stop()
        // Clearing the Koin application stops a later test from resolving this instance's
        // repository.
        SportIdKoinContext.koinApplication = null
    }
}

/**
 * The view-model tests' set-up: [backends], the app's event database in memory and the
 * repositories over both, with event 1 open as the app opens it on the device [deviceId]
 * (the stand-in server knows some devices' profiles).
 */
abstract class EventTestSetup(deviceId: String) {
    protected val context: Context = RuntimeEnvironment.getApplication()
    protected val backends = TestBackends(context)
    /**
     * Converters and GenderConverter are global and get the Moshi before the database is built, so
     * Room's type converters use it. allowMainThreadQueries lets tests call the DAOs from the test
     * thread.
     */
    protected val db: EventDatabase = backends.moshi.let {
        Converters.moshi = it
        GenderConverter.moshi = it
        Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java).allowMainThreadQueries().build()
    }
    /**
     * Every event API is created from eventRetrofit, so all of them share the client and its
     * headers.
     */
    protected fun <T> api(type: Class<T>): T = backends.eventRetrofit.create(type)
    protected val sender = AnalyticsSender(FirebaseAnalytics.getInstance(context))
    protected val events = EventRepository(api(EventApi::class.java), db.eventDao(), db.mireRiaDao(), db.favouriteEventsDao(), backends.moshi)
    protected val races = RaceRepository(api(RaceApi::class.java), db.raceDao(), db.poiCacheDao())
    protected val participants = ParticipantsRepository(api(ParticipantApi::class.java), db.participantDao(), db.livePassingDao())
    protected val profiles = ProfileRepository(api(ProfileApi::class.java), db.profileDao(), db.participantDao())
    protected val rankings = RankingRepository(api(RankingApi::class.java), db.rankingDao(), db.rankingsCacheDao(),
        db.rankingFilterDao(), db.participantDao())

    init {
        PreferenceStore.defaultPreferences = context.getSharedPreferences("event", Context.MODE_PRIVATE)
        // The device identifier is written before event 1 is fetched, so the interceptor sends it
        // as the bearer and the server answers with that device's profile.
        SportIdSession.shouldBackupPreferences.edit().putString("unique_identifier", deviceId).commit()
        EventColors.context = context.applicationContext as Application
        // Event 1 is fetched from the server and set as the current event, as the app does when it
        // opens an event.
        EventColors.currentEvent = runBlocking { events.retrieve(1).unwrapData() }
    }

    @After
    fun closeBackends() {
        // The database is closed first, then the server is stopped, and then the current event is
        // cleared so the next test starts with none.
        db.close()
        backends.stop()
        EventColors.currentEvent = null
    }
}

/**
 * Runs the main looper until the (observed) value satisfies [done]; network calls finish on OkHttp's
 * threads. The looper's clock moves on too, so delayed (debounced) work on the main thread runs.
 */
fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
    // An empty observer makes the LiveData active, which is what makes sources that load only
    // while observed start their work.
    observeForever { }
    // Each of the 200 rounds advances the looper clock by 20 ms and then sleeps 20 ms. That allows
    // about 4 s of looper time and at least 4 s of real time before giving up.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The value is checked after each idle, so results posted back from OkHttp's threads have
        // already been delivered.
        value?.let { if (done(it)) return it }
        Thread.sleep(20)
    }
    // Reached only when no value satisfied done within the rounds.
    throw AssertionError("no value")
}
