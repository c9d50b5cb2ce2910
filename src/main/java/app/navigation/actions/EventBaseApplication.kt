package app.navigation.actions

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.di.AppModules
import app.logging.CrashReportingTree
import app.preferences.PreferenceStore
import app.theme.EventColors
import appctx.AppContextHolder
import auth.SportId
import com.blongho.country_data.World
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.squareup.moshi.u_2
import config.ConfigBridge
import core.di.CoreModules
import coroutines.dispatch.CoroutineDispatchers
import coroutines.launch
import coroutines.newScope
import di.android.withAndroidContext
import di.app.KoinApp
import di.context.GlobalKoin
import di.dsl.module
import java.security.NoSuchAlgorithmException
import java.util.UUID
import javax.net.ssl.SSLContext
import json.MoshiProvider
import loader.LoaderRegistry
import logging.Timber
import network.NetworkErrorMapper
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.koin
import nu.veldezo.eventapp.EventApplication
import options.ProjectOptions
import prefs.AppPrefs
import registry.Registry
import security.SecurityProviderInstaller
import app.di2.SportIdKoinContext
import app.di2.SportIdModule
import app.di2.SportIdModules
import sportid.config.ConfigProvider
import truetime.TrueTime
import truetime.TrueTimeContext

/**
 * Base application that sets up dependency injection, logging, Firebase and notification channels.
 */
abstract class EventBaseApplication : Application() {

    // Moshi instance from the app's dependency container
    val moshiLazy: Lazy<u_2> = kotlin.lazy { (koin().registry as Registry).root().get(u_2::class, null, null) }

    // Settings
    val settingsLazy: Lazy<ConfigBridge> = kotlin.lazy { (koin().registry as Registry).root().get(ConfigBridge::class, null, null) }

    /**
     * Initialises the default Firebase app from the string resources.
     */
    fun initFirebase() {
        // The application ID and API key are checked before use; the other Firebase values are
        // passed on unchecked.
        val applicationId = resources.getString(R.string.google_app_id)
        com.google.android.gms.common.internal.f_2.f(applicationId, "ApplicationId must be set.")
        val apiKey = resources.getString(R.string.google_api_key)
        com.google.android.gms.common.internal.f_2.f(apiKey, "ApiKey must be set.")
        val databaseUrl = resources.getString(R.string.firebase_database_url)
        val gcmSenderId = resources.getString(R.string.gcm_defaultSenderId)
        val storageBucket = resources.getString(R.string.google_storage_bucket)
        val projectId = resources.getString(R.string.project_id)
        val appDetails = ProjectOptions(applicationId, apiKey, databaseUrl, null, gcmSenderId, storageBucket, projectId, null)

        // Registers the background listener only once per process: compareAndSet keeps a second
        // caller from adding a duplicate.
        if (applicationContext is Application) {
            val application = applicationContext as Application
            if (com.google.firebase.a_2.c_2.a.get() == null) {
                val listener = com.google.firebase.a_2.c_2()
                if (com.google.firebase.a_2.c_2.a.compareAndSet(null, listener)) {
                    com.google.android.gms.common.api.internal.a_2.a(application)
                    val detector = com.google.android.gms.common.api.internal.a_2.k
                    synchronized(detector) {
                        detector.i.add(listener)
                    }
                }
            }
        }

        // Falls back to this application when no application context is available yet.
        val context: Context = if (applicationContext == null) this else applicationContext

        // Fails if a default Firebase app already exists, so this method must run at most once per
        // process.
        val firebaseApp = synchronized(com.google.firebase.a_2.i) {
            val instances = com.google.firebase.a_2.k
            com.google.android.gms.common.internal.f_2.k(
                !instances.containsKey("[DEFAULT]"),
                "FirebaseApp name [DEFAULT] already exists!"
            )
            com.google.android.gms.common.internal.f_2.i(context, "Application context cannot be null.")
            val created = com.google.firebase.a_2(context, "[DEFAULT]", appDetails)
            instances.put("[DEFAULT]", created)
            created
        }
        // Initialises the newly registered app only after it is stored in the shared instance map.
        firebaseApp.d()
    }

    override fun onCreate() {
        super.onCreate()


        // Only API level 24 gets the TLSv1.2 probe and the security provider install; each failure
        // is printed and startup continues.
        if (Build.VERSION.SDK_INT == 24) {

            try {
                SSLContext.getInstance("TLSv1.2")


            } catch (e: NoSuchAlgorithmException) {

                e.printStackTrace()
            }

            try {
                SecurityProviderInstaller.install(this)
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }
        }

        // DI
        val application = this as EventApplication
        // Registering under the global lock makes the main container visible before its modules
        // load and instances are created.
        val globalKoin = GlobalKoin.instance
        synchronized(globalKoin) {
            val koinApp = KoinApp.create()
            globalKoin.register(koinApp)
            koinApp.withAndroidContext(application)
            koinApp.loadModules(AppModules.appModule, *CoreModules.modules.toTypedArray())
            koinApp.initInstances()
        }

        // SportId dependency container
        val configProvider = ConfigProvider(settingsLazy.value)
        // A separate container for SportId, reachable only through its own context holder and not
        // registered globally.
        val sportIdKoinApp = KoinApp.create()
        sportIdKoinApp.withAndroidContext(applicationContext)
        val sportIdModule = module(declaration = SportIdModule(configProvider))
        sportIdKoinApp.loadModules(sportIdModule, *SportIdModules.modules.toTypedArray())
        SportIdKoinContext.koinApp = sportIdKoinApp

        // Preferences and the Moshi instance are stored before Firebase and logging start, so
        // later steps can read them.
        val moshi: u_2 = SportId.moshi.value
        val eventSharedPreferences = getSharedPreferences("${packageName}_preferences", MODE_PRIVATE)
        val shouldBackupPreferences = getSharedPreferences(
            "should_backup",
            MODE_PRIVATE
        )
        AppPrefs.preferences = eventSharedPreferences
        AppPrefs.backupPreferences = shouldBackupPreferences
        AppPrefs.moshi = moshi

        NetworkErrorMapper.moshi = SportId.moshi.value

        // Firebase is only initialised when the settings enable it.
        if (settingsLazy.value.isFirebaseEnabled()) {
            // Init Firebase
            initFirebase()
        }


        // Logging
        val root = Timber.root
        val crashReportingTree: Timber.Tree = CrashReportingTree()
        // A tree planted into the root logger would log recursively, so that is rejected.
        require(crashReportingTree !== root) { "Cannot plant Timber into itself." }
        val trees = Timber.trees
        // The array copy is rebuilt under the same lock as the list, so readers always see a
        // consistent snapshot.
        synchronized(trees) {
            trees.add(crashReportingTree)
            Timber.treeArray = trees.toTypedArray()
        }

        val coroutineTrueTime = CoroutineDispatchers.background

        // Init true time
        newScope().launch(coroutineTrueTime) {

            try {

                val trueTime = TrueTime.instance
                synchronized(trueTime) {
                    TrueTime.contextHolder.context = TrueTimeContext(this@EventBaseApplication)
                }
                synchronized(trueTime) {
                    trueTime.ntpHost = "time.google.com"
                }
                synchronized(trueTime) {
                    TrueTime.port = 31428
                }
                // Host, port and context are each set under the instance lock before init runs.
                trueTime.init()

            } catch (e: Exception) {

                Timber.root.log("TRUE_TIME: Something went wrong when trying to initialize TrueTime")
            }
        }


        AppContextHolder.context = this      // app ctx
        World.init(this)
        MoshiProvider.moshi = moshiLazy.value
        EventColors.appContext = this
        val eventPreferences = getSharedPreferences("event", Context.MODE_PRIVATE)
        PreferenceStore.preferences = eventPreferences


        // Installs the new factory and clears any cached loader so the next lookup uses this
        // factory.
        val loaderFactory = LoaderFactory(this)
        synchronized(LoaderRegistry::class.java) {
            LoaderRegistry.factory = loaderFactory
            LoaderRegistry.instance = null
        }

        // Notification channels exist only from Android O; both use default importance.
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

            // Nothing is created if the notification service is unavailable.
            getSystemService(NotificationManager::class.java)
                ?.createNotificationChannels(listOf(generalChannel, liveTrackingChannel))
        }

        // An existing UUID is kept; a new random one is generated only when none is stored yet.
        if (!AppPrefs.isUuidSet) {

            // Setup UUID
            if (AppPrefs.uuid == null) {
                AppPrefs.uuid = UUID.randomUUID().toString()
            }
            root.log("UUID: %s", AppPrefs.uuid)
        }
    }
}
