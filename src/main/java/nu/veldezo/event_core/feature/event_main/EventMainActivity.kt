/*
 * Hosts the event section of the app. onCreate first makes sure an event is selected, loading one
 * synchronously if EventColors holds none, and then inflates the layout. It builds the navigation
 * graph starting at the timeline, colours and wires the bottom navigation, and registers observers
 * on MainViewModel. It then routes the launch intent: a deep-link URI opens a participant or goes
 * to the general deep-link handler, and otherwise notification extras become view-model calls.
 * While resumed, the activity is registered in ReloadableHolder so that reload() can refresh the
 * view model.
 */
package nu.veldezo.event_core.feature.event_main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil.setContentView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.databinding.MainBinding
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import app.network.NetworkStatus
import app.event.nav.BackPressCallback
import app.event.nav.ErrorObserver
import app.event.nav.EventMainObserver
import app.event.nav.MenuItemNavListener
import app.event.nav.NavDestinationListener
import app.event.nav.NavigateToParticipantObserver
import app.event.nav.ParticipantChangeObserver
import app.event.nav.ParticipantObserver
import app.event.nav.SelectedEventLoader
import app.extensions.editPreferences
import app.extensions.observe as observeEvent
import app.extensions.resolveThemeAttribute
import kotlinx.coroutines.runBlocking
import app.main.MainViewModel
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.applyBottomNavColors
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.navigateToDeepLink as handleDeepLink
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.PreferenceStore
import app.preferences.SaveSelectedEventId
import reload.Reloadable
import reload.ReloadableHolder
import app.ui.listeners.ErrorSnackbar
import app.theme.EventColors
import java.io.IOException

class EventMainActivity : AppCompatActivity(), Reloadable {

    // region DEPENDENCIES

    private val moshi: Moshi by inject()

    // endregion

    // region VIEW MODEL

    val viewModel: MainViewModel by viewModel()

    // endregion

    // region NAVIGATION

    val navController: NavController by lazy {
        // Find nav controller by container fragment
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.event_nav_host)
        // The lazy lookup needs the layout to be inflated. The first access is in onCreate, after
        // setContentView, because R.id.event_nav_host lives in that layout.
        return@lazy (navHostFragment as NavHostFragment).navController
    }

    val bottomNavIds = listOf(
        R.id.timeline,
        R.id.explore,
        R.id.ranking_list,
        R.id.rankingFilterFragment,
        R.id.searchRankingFragment,
        R.id.profile
    )

    // endregion

    // region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When called in onCreate, this applies the custom enter and exit animations to the
        // transition that opened this activity.
        overridePendingTransition(R.anim.activity_bounce_enter, R.anim.activity_bounce_exit)

        // Load the selected event first when none is available yet
        if (EventColors.currentEvent == null) {
            // runBlocking holds the main thread until the load finishes, so the bottom-navigation
            // colour below can read EventColors.currentEvent. If the load leaves it null, that
            // colour falls back to R.color.colorPrimary.
            runBlocking { SelectedEventLoader(this@EventMainActivity).load() }
        }

        // Clear the cache when the intent asks for it
        if (intent.getBooleanExtra("extra_clear_cache", false)) viewModel.clearCache()

        // Setup main layout binding
        dataBinding = setContentView(this, R.layout.activity_event_main)

        // Create the navigation graph
        val graph = navController.navInflater.inflate(R.navigation.main_nav_graph)
            .apply { setStartDestination(R.id.timeline) }
        navController.setGraph(graph, null)
        // destinationListener is declared further down, but property initializers run during
        // construction, before onCreate, so it is already set here.
        navController.addOnDestinationChangedListener(destinationListener)

        // Handle back press
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressCallback(this))

        viewModel.logAppInfo(this)

        viewModel.profile.observe(this, EventMainObserver(this, 0))
        NetworkStatus.error.observe(this, ErrorObserver(this))
        viewModel.toggleState.observeEvent(this, EventMainObserver(this, 1))
        viewModel.participantEventsView.observe(this, ParticipantChangeObserver())
        viewModel.pendingNotification.observeEvent(this, EventMainObserver(this, 2))

        viewModel.currentParticipant.observe(this, ParticipantObserver(this))
        viewModel.deepLinkParticipantView.observe(this, NavigateToParticipantObserver(this))

        // Bottom nav
        val bottomNavTarget = dataBinding.bottomNav
        // For example, a colorPrimary of "#FF0000" becomes opaque red. A missing event or colour
        // uses the resource colour instead. A string that Color.parseColor cannot parse makes it
        // throw.
        val mainColor = EventColors.currentEvent?.colorPrimary?.let(Color::parseColor)
            ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
        val navbarColor = resolveThemeAttribute(R.attr.colorOnBackground)
        bottomNavTarget.applyBottomNavColors(
            indicatorColor = mainColor,
            iconColor = navbarColor
        )

        // The menu must contain R.id.tracking; findItem returns null otherwise, and the next call
        // would throw.
        val bottomNavMenuItem = bottomNavTarget.menu.findItem(R.id.tracking)

        bottomNavMenuItem.setOnMenuItemClickListener(MenuItemNavListener(this))

        // Reselecting a bottom-navigation item has no effect.
        bottomNavTarget.setOnItemReselectedListener { }
        // Connect the bottom navigation to the nav controller
        dataBinding.bottomNav.setupWithNavController(navController)
        // This second NavDestinationListener uses index 1; the index-0 instance is the field that
        // onDestroy removes.
        navController.addOnDestinationChangedListener(NavDestinationListener(this, 1))

        if (intent.getParcelableExtra<Uri>("extra_deep_link") != null) {

            // Deal with deep link intents so we can open the correct page
            intent.getParcelableExtra<Uri>("extra_deep_link")?.run {
                when {
                    // Open the participant with that id
                    lastPathSegment == "participant" -> {
                        getQueryParameter("participant_id")?.toLongOrNull()?.let { participantId ->
                            viewModel.handleParticipantDeepLink(participantId)
                        }
                    }

                    else -> handleDeepLink(navController, this)
                }
            }
        } else {
            // Open notification based on id
            intent.extras?.let { extras ->
                val notificationId = extras
                    .getString("notification_id")?.toLongOrNull() ?: -1L

                when {
                    // Notifications carrying a category are handled field by field; the
                    // participant is decoded from JSON with Moshi; missing or malformed, it is null.
                    extras.getString("category") != null -> {
                        extras.getString("category")?.let { category ->
                            val participant = extras.getString("participant")?.let {
                                try {
                                    moshi.adapter(Participant::class.java).fromJson(it)
                                } catch (e: IOException) {
                                    null
                                } catch (e: JsonDataException) {
                                    null
                                }
                            }
                            // A missing or non-numeric article_id is passed on as null.
                            val articleId =
                                extras.getString("article_id")?.toLongOrNull()

                            viewModel.handleNotification(
                                notificationId,
                                category,
                                participant,
                                articleId
                            )
                        }
                    }
                    else -> {
                        // Without a category, the notification is handled only if a
                        // NotificationAction parcelable is present; otherwise nothing happens.
                        extras.getParcelable<NotificationAction>("extra_notification_action")
                            ?.let { action ->
                                viewModel.setPushEvent(notificationId, action)
                            }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // De-register the destination listener to prevent memory leaks
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    // Mark activity as the current one to be reloaded
    override fun onPause() {
        super.onPause()
        // Clearing this on pause and setting it on resume means ReloadableHolder only ever points
        // at the activity in the foreground.
        ReloadableHolder.current = null
    }

    override fun onResume() {
        super.onResume()
        ReloadableHolder.current = this
    }

    // region NAVIGATION DESTINATION LISTENER

    private val destinationListener = NavDestinationListener(this, 0)

    // endregion

    // region DATA BINDING

    lateinit var dataBinding: MainBinding

    // endregion

    // endregion

    // region SNACKBAR

    internal val snackbar by lazy {
        // The snackbar is built on first use, which must come after setContentView because
        // requireViewById throws when the anchor is missing. Existing children of the anchor are
        // removed first, so the snackbar is its only child. With autoDismiss false, the snackbar
        // stays until it is closed.
        requireViewById<ViewGroup>(R.id.snackbar_anchor)
            .apply { removeAllViews() }
            .let { anchorView ->
                ErrorSnackbar.inflate(anchorView)
                    .apply {
                        setTitle(R.string.general_oops)
                        setIcon(R.drawable.ic_close_shield)
                        setIconTintResource(R.color.colorError)
                        autoDismiss = false
                    }
            }
    }

    // endregion

    companion object {

        /**
         * The event id is saved to preferences and set as EventColors.currentEvent before the
         * intent is returned. The started activity then finds currentEvent set and skips the
         * blocking load in onCreate.
         */
        fun createIntent(context: Activity, event: Event): Intent {
            event.id.let {
                PreferenceStore.defaultPreferences.editPreferences(operation = SaveSelectedEventId(it))
            }

            EventColors.currentEvent = event

            return Intent(context, EventMainActivity::class.java)
        }
    }

    /**
     * Reached through ReloadableHolder while this activity is resumed; it suspends until
     * viewModel.refresh() returns.
     */
    override suspend fun reload() {
        viewModel.refresh()
    }
}
