/*
 * Hosts the main screen with bottom navigation. Before super.onCreate it clears the saved event
 * selection, the last viewed races and the current event colours. It then builds the nav graph
 * starting at the events overview, binds the bottom navigation, observes MainViewModel and network
 * errors, and routes the launch intent: a deep-link extra first, and otherwise notification
 * extras. It registers itself as the current Reloadable only while resumed, and a reload is passed
 * on to the view model.
 */
package nu.veldezo.event_core.feature.events_overview_main

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import androidx.appcompat.app.AppCompatActivity
import app.databinding.BottomNavBinding
import app.event.nav.NavDestinationListener
import app.main.MainViewModel
import app.overview.observers.BackPressFinishCallback
import app.overview.observers.ErrorMessageObserver
import app.overview.observers.MireRiaCallback
import app.overview.observers.FinishedParticipantObserver
import app.overview.observers.NoOpEventObserver
import app.overview.observers.ParticipantDetailObserver
import app.overview.observers.ParticipantIgnoreObserver
import app.ui.listeners.ErrorSnackbar
import app.theme.EventColors
import app.extensions.editPreferences
import app.extensions.observe as observeValue
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.applyBottomNavColors
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.navigateToDeepLink as handleDeepLink
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.PreferenceStore
import app.preferences.SaveLastViewedRace
import app.preferences.SaveLastViewedRankingRace
import app.preferences.SaveSelectedEventId
import androidx.navigation.ui.setupWithNavController
import app.extensions.resolveThemeAttribute as colorResOf
import app.network.NetworkStatus
import reload.Reloadable
import reload.ReloadableHolder

class MireRiaMainActivity : AppCompatActivity(), Reloadable {

    lateinit var dataBinding: BottomNavBinding

    /**
     * Used only to parse the "participant" extra of a notification.
     */
    private val moshi: Moshi by inject()

    val viewModel: MainViewModel by viewModel()
    /**
     * The first read comes after setContentView in onCreate, when the nav host fragment can be
     * found; the cast throws if that fragment is absent.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.overview_nav_host) as NavHostFragment).navController
    }

    /**
     * Built on first use. It empties the anchor and inflates one error snackbar with a fixed
     * title, icon and tint, with auto-dismiss turned off.
     */
    internal val snackbar by lazy {
        requireViewById<ViewGroup>(R.id.snackbar_anchor).let {
            it.removeAllViews()
            ErrorSnackbar.inflate(it).apply {
                setTitle(R.string.general_oops)
                setIcon(R.drawable.ic_close_shield)
                setIconTintResource(R.color.colorError)
                autoDismiss = false
            }
        }
    }

    /**
     * The destination ids of the three bottom-navigation tabs.
     */
    val bottomNavItemIds = listOf(
        R.id.events_overview,
        R.id.saved_events,
        R.id.profile
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)

        // These resets run before super.onCreate, so any fragment restored there starts with no
        // selected event, no last viewed race and no event colours.
        PreferenceStore.defaultPreferences.editPreferences(operation = SaveSelectedEventId(null))
        PreferenceStore.defaultPreferences.editPreferences(operation = SaveLastViewedRace(null))
        PreferenceStore.defaultPreferences.editPreferences(operation = SaveLastViewedRankingRace(null))
        EventColors.currentEvent = null

        super.onCreate(savedInstanceState)

        // This must come before navController is first used, because the lazy lookup needs the nav
        // host fragment from this layout.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_events_overview_main)

        // Setup the main nav graph
        navController.apply {
            val navHost = navInflater.inflate(R.navigation.main_nav_graph)
            // The start destination is set on the inflated graph before it is installed, and the
            // graph is installed with no start arguments.
            navHost.setStartDestination(R.id.events_overview)
            setGraph(navHost, null)
        }

        onBackPressedDispatcher.addCallback(onBackPressed = BackPressFinishCallback(this))

        viewModel.clearCache()
        viewModel.logAppInfo(this)
        // Observe results.
        viewModel.profile.observe(this, MireRiaCallback(this,0))
        NetworkStatus.error.observe(this, ErrorMessageObserver(this))

        viewModel.toggleState.observeValue(this, MireRiaCallback(this,1))
        viewModel.participantEventsView.observe(this, ParticipantIgnoreObserver())
        viewModel.currentEvent.observeValue(this, NoOpEventObserver.INSTANCE)

        viewModel.pendingNotification.observeValue(this, MireRiaCallback(this,2))
        viewModel.currentParticipant.observe(this, FinishedParticipantObserver(this))

        viewModel.deepLinkParticipantView.observe(this, ParticipantDetailObserver(this))

        dataBinding.navigationView.apply {
            itemRippleColor = ColorStateList.valueOf(colorResOf(R.attr.colorAccent))

            applyBottomNavColors(
                colorResOf(R.attr.colorPrimary),
                colorResOf(R.attr.colorOnBackground)
            )

            // Reselecting a bottom-navigation item has no effect.
            setOnItemReselectedListener { }

            // The navigation view is held weakly, so the controller's destination listener does
            // not keep the view alive.
            setupWithNavController(navController)
        }

        navController.addOnDestinationChangedListener(
            NavDestinationListener(
                this
            ))

        // A deep-link extra takes priority, and notification extras are read only when it is
        // absent. A link whose last path segment is "participant" with participant_id=42 leads to
        // handleParticipantDeepLink(42). If that id is missing or not numeric, nothing happens.
        // Any other link is navigated to through the nav controller.
        if (intent.getParcelableExtra<Uri>("extra_deep_link") != null) {
            val deepLink = intent.getParcelableExtra<Uri>("extra_deep_link")
            if (deepLink != null && deepLink.lastPathSegment == "participant") {
                val participantId = deepLink.getQueryParameter("participant_id")
                    ?.toLongOrNull()
                if (participantId != null)
                    viewModel.handleParticipantDeepLink(participantId)
            } else if (deepLink != null)
                handleDeepLink(navController, deepLink)
        } else {
            val extras = intent.extras
            if (extras != null) {
                // A notification_id that is missing or not numeric becomes -1.
                val notificationId = extras.getString("notification_id")?.toLongOrNull() ?: -1L

                // Extras that have a "category" are passed to handleNotification. Without one, the
                // parcelable notification action is used instead.
                if (extras.getString("category") != null) {
                    val category = extras.getString("category")

                    val participantString= extras.getString("participant")
                    // If the participant JSON fails with an IOException or JsonDataException, the
                    // participant becomes null and the notification is still handled.
                    val participant: Participant? = if (participantString == null) null else try {
                        moshi.adapter(Participant::class.java).fromJson(participantString)
                    } catch (e: IOException) {
                        null
                    } catch (e: JsonDataException) {
                        null
                    }
                    val articleIdString = extras.getString("article_id")
                    // An article_id that is missing or not numeric becomes null.
                    val articleId: Long? =
                        if (articleIdString != null) articleIdString.toLongOrNull() else null

                    if (category != null) {
                        viewModel.handleNotification(notificationId, category, participant, articleId)
                    }
                } else {
                    val action = extras.getParcelable<NotificationAction>("extra_notification_action")

                    // If there is no category and no action either, the extras are ignored.
                    if (action != null) {
                        viewModel.setPushEvent(notificationId, action)
                    }
                }
            }
        }

    }


    /**
     * ReloadableHolder only points at this activity while it is resumed, and it is cleared on pause
     * so that nothing reaches a background instance.
     */
    override fun onPause() {
        super.onPause()
        ReloadableHolder.current = null
    }

    override fun onResume() {
        super.onResume()
        // This is set after super.onResume and cleared after super.onPause, so reloads reach only
        // the instance in the foreground.
        ReloadableHolder.current = this
    }

    /**
     * Reloading goes through the view model.
     */
    override suspend fun reload() {
        viewModel.refresh()
    }
}
