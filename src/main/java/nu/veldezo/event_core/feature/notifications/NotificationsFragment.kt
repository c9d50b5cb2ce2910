/*
 * Shows the user's notifications as a paged list with pull-to-refresh, and opens the screen that
 * matches each tapped notification. The adapter is built with the fragment, and its callbacks
 * navigate, open settings or ask the view model for the next page. Refreshing launches a reload in
 * the view model's scope. The dismissed, loading and notifications streams each update the screen
 * through a NotificationsObserver picked by its index.
 */
package nu.veldezo.event_core.feature.notifications

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import app.navigation.actions.ArticleBottomSheetAction
import ui.binding.BaseFragment
import app.ui.observer.NavigationHelper as NavigationActions
import app.databinding.SwipeListBinding
import app.extensions.observeBoolean
import app.event.nav.EventNavigator
import nl.meetmijntijd.greatrun.R
import app.notifications.NotificationAdapter
import app.notifications.NotificationItemDecoration
import app.notifications.NotificationsViewModel
import app.notifications.NotificationsObserver
import app.notifications.refreshNotifications
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.navigateSafe as navigateDirections
import views.colorResOf as resolveColor

class NotificationsFragment : BaseFragment<NotificationsViewModel, SwipeListBinding>(
    R.layout.fragment_notifications,
    NotificationsViewModel::class
) {

    /**
     * Built when the fragment is constructed; the callbacks read navController and viewModel only
     * when they are invoked, not at construction.
     */
    @JvmField val adapter = NotificationAdapter(
        onNotificationClicked = {
            when (it) {
                is Notification.Article -> {
                    navController.navigateDirections(ArticleBottomSheetAction(it.articleId))
                }
                is Notification.OfficialResults -> {
                    NavigationActions.navigate(R.id.action_notificationsFragment_to_ranking_list, navController)
                }
                is Notification.ParticipantFinished -> {
                    // Finished participants use the participant's own navigation action, while
                    // passed and started ones below go through EventNavigator with the participant
                    // and race id.
                    navController.navigateDirections(it.participant.navigationAction)
                }
                is Notification.ParticipantPassed -> {
                    EventNavigator.navigateTo(it.participant.participantId, it.participant.raceId, navController)
                }
                is Notification.ParticipantStarted -> {
                    EventNavigator.navigateTo(it.participant.participantId, it.participant.raceId, navController)
                }
                else -> {
                }
            }
        },
        onSettingsClicked = {
            NavigationActions.navigate(R.id.action_notificationsFragment_to_settingsFragment, navController)
        },
        onBottomReached = {
            viewModel.pagination?.links?.next?.let {
                // Runs only when the view model's pagination has a next link, so reaching the
                // bottom does nothing when pagination or that link is absent.
                viewModel.loadNextPage(it)
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged on every view creation, including each return to this screen from the back stack.
        viewModel.analytics.tracker.log(AnalyticsEvent("notifications_view", AnalyticsEvent.General()))

        binding.refreshLayout.setColorSchemeColors(
            binding.refreshLayout.resolveColor(R.attr.colorPrimary),
            binding.refreshLayout.resolveColor(R.attr.colorAccent)
        )
        binding.refreshLayout.setOnRefreshListener {
            // viewModelScope keeps the reload running until the view model is cleared, even if the
            // view goes away first.
            viewModel.viewModelScope.launch { viewModel.refreshNotifications() }
        }

        binding.eventList.addItemDecoration(NotificationItemDecoration(this))
        binding.eventList.adapter = adapter

        // The toolbar's close button, the loading state and the list, each through its observer.
        viewModel.dismissed.observe(viewLifecycleOwner, NotificationsObserver(this, 0))
        viewModel.loading.observe(viewLifecycleOwner, NotificationsObserver(this, 1))
        viewModel.notifications.observe(viewLifecycleOwner, NotificationsObserver(this, 2))
    }
}
