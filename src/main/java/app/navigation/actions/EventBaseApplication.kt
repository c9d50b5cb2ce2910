/*
 * Sets up the application in onCreate: two dependency containers, static session and mapper
 * holders, preferences, optional Firebase, logging, background time sync, the Coil loader and
 * notification channels. settingsLazy and moshiLazy resolve through koin() on first access, and
 * onCreate reads them only after startKoin. The SportId container is built from those settings.
 * Later code reads the static fields filled here, so it depends on onCreate having run. A
 * per-install identifier is created once and kept in the should_backup preferences.
 */
package app.navigation.actions

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.di.AppModules
import app.logging.CrashReportingTree
import app.map.ShareHelper
import app.preferences.PreferenceStore
import app.theme.EventColors
import appctx.AppContextHolder
import auth.SportId
import coil.Coil
import com.blongho.country_data.World
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.instacart.library.truetime.TrueTime
import com.squareup.moshi.Moshi
import config.ConfigBridge
import core.di.CoreModules
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.net.ssl.SSLContext
import network.NetworkErrorMapper
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.koin
import nu.veldezo.eventapp.EventApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.dsl.module
import session.SportIdSession
import timber.log.Timber
import app.di2.SportIdKoinContext
import app.di2.SportIdModule
import app.di2.modules as sportIdModules
import sportid.config.ConfigProvider

/**
 * Base application that sets up dependency injection, logging, Firebase and notification channels.
 */
abstract class EventBaseApplication : Application() {

    // Moshi instance from the app's dependency container
    val moshiLazy: Lazy<Moshi> = kotlin.lazy { koin().get<Moshi>() }

    // Settings
    val settingsLazy: Lazy<ConfigBridge> = kotlin.lazy { koin().get<ConfigBridge>() }

    /**
     * Initialises the default Firebase app from the string resources.
     */
    fun initFirebase() {
        // All options come from string resources. initializeApp registers them as the default
        // Firebase app, which Firebase allows only once per process, so this method must not run
        // twice.
        val applicationId = resources.getString(R.string.google_app_id)
        val apiKey = resources.getString(R.string.google_api_key)
        val databaseUrl = resources.getString(R.string.firebase_database_url)
        val gcmSenderId = resources.getString(R.string.gcm_defaultSenderId)
        val storageBucket = resources.getString(R.string.google_storage_bucket)
        val projectId = resources.getString(R.string.project_id)
        val appDetails = FirebaseOptions.Builder()
            .setApplicationId(applicationId)
            .setApiKey(apiKey)
            .setDatabaseUrl(databaseUrl)
            .setGcmSenderId(gcmSenderId)
            .setStorageBucket(storageBucket)
            .setProjectId(projectId)
            .build()

        // Falls back to the application itself if applicationContext is still null.
        val context: Context = if (applicationContext == null) this else applicationContext

        FirebaseApp.initializeApp(context, appDetails)
    }

    override fun onCreate() {
        super.onCreate()


        // Runs only on API level 24 exactly. The SSLContext result is discarded, so that call only
        // probes for TLSv1.2. ProviderInstaller then asks Google Play services to update the
        // security provider. Every failure is only printed, and startup carries on.
        if (Build.VERSION.SDK_INT == 24) {

            try {
                SSLContext.getInstance("TLSv1.2")


            } catch (e: NoSuchAlgorithmException) {

                e.printStackTrace()
            }

            try {
                ProviderInstaller.installIfNeeded(this)
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }
        }

        // DI
        val application = this as EventApplication
        // The cast above throws ClassCastException unless the concrete application is an
        // EventApplication. This starts the global container, and settingsLazy below resolves
        // through it, so this step must come first.
        startKoin {
            androidContext(application)
            modules(AppModules.appModule, *CoreModules.modules.toTypedArray())
        }

        // SportId dependency container
        val configProvider = ConfigProvider(settingsLazy.value)
        // Builds a separate, non-global container for SportId from the same settings through
        // ConfigProvider, and publishes it via SportIdKoinContext.
        val sportIdKoinApp = KoinApplication.init()
        sportIdKoinApp.androidContext(applicationContext)
        val sportIdModule = module(moduleDeclaration = SportIdModule(configProvider))
        sportIdKoinApp.modules(sportIdModule, *sportIdModules.toTypedArray())
        SportIdKoinContext.koinApplication = sportIdKoinApp

        val moshi: Moshi = SportId.moshi.value
        // The name matches the default SharedPreferences file that Android's PreferenceManager
        // uses, so both read the same data.
        val eventSharedPreferences = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        val shouldBackupPreferences = getSharedPreferences(
            "should_backup",
            MODE_PRIVATE
        )
        // These static fields must be set before the identifier check at the end reads
        // shouldBackupPreferences.
        SportIdSession.defaultPreferences = eventSharedPreferences
        SportIdSession.shouldBackupPreferences = shouldBackupPreferences
        SportIdSession.moshi = moshi

        // Two different error mappers get a Moshi instance, here and further down. This one gets
        // the SportId instance; the app.data2 mapper gets the one from the global container.
        NetworkErrorMapper.moshi = SportId.moshi.value

        if (settingsLazy.value.isFirebaseEnabled()) {
            // Init Firebase
            initFirebase()
        }


        // Logging
        Timber.plant(CrashReportingTree())

        // Init true time
        MainScope().launch(Dispatchers.IO) {

            // Runs fire-and-forget on the IO dispatcher, so onCreate does not wait for the NTP
            // sync. Any exception is swallowed and only logged at debug level.
            try {
                TrueTime.build()
                    .withSharedPreferencesCache(this@EventBaseApplication)
                    .withNtpHost("time.google.com")
                    .withConnectionTimeout(31428)
                    .initialize()

            } catch (e: Exception) {

                Timber.d("TRUE_TIME: Something went wrong when trying to initialize TrueTime")
            }
        }


        AppContextHolder.context = this      // app ctx
        ShareHelper.applicationId = packageName
        World.init(this)
        app.data2.NetworkErrorMapper.moshi = moshiLazy.value
        EventColors.context = this
        // A separate preferences file named event backs PreferenceStore, apart from the two files
        // above.
        val eventPreferences = getSharedPreferences("event", Context.MODE_PRIVATE)
        PreferenceStore.defaultPreferences = eventPreferences


        Coil.setImageLoader(ImageRequestProvider(this))

        // NotificationChannel needs API 26. On later launches, recreating channels with the same
        // ids only refreshes their name and description, and settings the user changed are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Create notification channels
            val generalChannelName = getString(R.string.notification_channel_name_general)
            val generalChannelDescription =
                getString(R.string.notification_channel_description_general)
            val generalChannelImportance = NotificationManager.IMPORTANCE_DEFAULT
            val generalChannel = NotificationChannel(
                "general",
                generalChannelName,
                generalChannelImportance
            ).apply {
                description = generalChannelDescription
            }

            val liveTrackingChannelName =
                getString(R.string.notification_channel_name_live_tracking)
            val liveTrackingChannelDescription =
                getString(R.string.notification_channel_description_live_tracking)
            val liveTrackingChannelImportance = NotificationManager.IMPORTANCE_DEFAULT
            val liveTrackingChannel = NotificationChannel(
                "live_tracking",
                liveTrackingChannelName,
                liveTrackingChannelImportance
            ).apply {
                description = liveTrackingChannelDescription
            }

            // getSystemService may return null, and then no channels are created.
            getSystemService(NotificationManager::class.java)
                ?.createNotificationChannels(listOf(generalChannel, liveTrackingChannel))
        }

        // Creates the identifier only when it is missing, so it stays stable across launches.
        // apply writes to disk asynchronously but updates the in-memory value at once, so the log
        // line reads the new UUID.
        if (SportIdSession.shouldBackupPreferences.getString("unique_identifier", null) == null) {

            // Setup UUID
            SportIdSession.shouldBackupPreferences.edit()
                .putString("unique_identifier", UUID.randomUUID().toString())
                .apply()
            Timber.d("UUID: %s", SportIdSession.shouldBackupPreferences.getString("unique_identifier", null))
        }
    }
}
