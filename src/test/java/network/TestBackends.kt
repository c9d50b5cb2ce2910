package network

import android.content.Context
import app.di2.SportIdKoinContext
import app.json.ResponseConverterFactory
import appconfig.AppEventConfigBridge
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import config.AppPreferences
import defaults.DefaultsAdapterFactory
import java.util.Date
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.sportid.data.model.User
import okhttp3.OkHttpClient
import org.koin.dsl.koinApplication
import org.koin.dsl.module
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
    val server: StubServer = StubServer.start(0)
    val storedUsers = mutableListOf<User>()

    val moshi: Moshi = Moshi.Builder().add(DefaultsAdapterFactory()).add(LocalDateAdapter()).add(ZonedDateTimeAdapter())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()

    val config: AppPreferences = ConfigProvider(AppEventConfigBridge())

    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(SportIdInterceptor())
        .authenticator(SportIdAuthenticator())
        .build()

    val eventRetrofit: Retrofit
    val authApi: AuthApi
    val sportIdRepository: SportIdRepository

    init {
        System.setProperty("stubs.eventBaseUrl", server.eventBaseUrl())
        System.setProperty("stubs.accountBaseUrl", server.accountBaseUrl())
        SportIdSession.defaultPreferences = context.getSharedPreferences("test_preferences", Context.MODE_PRIVATE)
        SportIdSession.shouldBackupPreferences = context.getSharedPreferences("should_backup", Context.MODE_PRIVATE)
        SportIdSession.moshi = moshi
        app.data2.NetworkErrorMapper.moshi = moshi
        NetworkErrorMapper.moshi = moshi

        eventRetrofit = retrofit(AppEventConfigBridge().baseUrl, 0)
        val accountRetrofit = retrofit(System.getProperty("stubs.accountBaseUrl"), 1)
        authApi = accountRetrofit.create(AuthApi::class.java)
        val users = object : UserService {
            override suspend fun logout() = storedUsers.clear()
            override suspend fun updateUser(user: User) {
                storedUsers += user
            }
        }
        sportIdRepository = SportIdRepository(config, authApi, accountRetrofit.create(LocationApi::class.java), users,
            FirebaseAnalytics.getInstance(context))
        SportIdKoinContext.koinApplication = koinApplication {
            modules(module {
                single<AppPreferences> { config }
                single { sportIdRepository }
            })
        }
    }

    private fun retrofit(baseUrl: String, kind: Int): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(ResponseConverterFactory(moshi, kind))
        .apply { if (kind == 0) addConverterFactory(ResponseConverterFactory(moshi, 1)) }
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun stop() {
        server.stop()
        SportIdKoinContext.koinApplication = null
    }
}
