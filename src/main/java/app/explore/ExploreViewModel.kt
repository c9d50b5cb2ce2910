/*
 * Holds the explore page's state in two ways. Header, featured and shortcuts are live data written
 * straight from network results. Races and contact info are database-backed live data that a
 * refresh only updates through their repositories. Construction starts one refresh in the view
 * model's scope. refreshData may be called again; it runs its calls in sequence between
 * startLoading and stopLoading.
 */
package app.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.extensions.apiCall
import app.extensions.unwrapData
import app.map.ProgressState
import app.repository.ContactRepository
import app.repository.EventExploreRetrieve
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.RaceRepository
import app.repository.ShortcutRepository
import app.repository.retrieveContact
import app.repository.retrieveLatestFeatured
import app.theme.EventColors
import app.livedata.SingleEvent
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Race

/**
 * Backs the explore screen: the event's header, featured articles, races, shortcuts and the
 * organiser's social links, and the follow and notification buttons of the page.
 */
class ExploreViewModel(
    val eventRepository: EventRepository,
    val contactRepository: ContactRepository,
    val raceRepository: RaceRepository,
    val shortcutRepository: ShortcutRepository,
    val notificationsRepository: NotificationsRepository,
    @JvmField val analytics: SenderHolder,
) : ActionHandler() {

    /** Set by the following button; the screen opens the followed participants, once per tap. */
    @JvmField val openFollowing = SingleEvent<Boolean>()

    /** Set by the notifications button; the screen opens the notifications inbox, once per tap. */
    @JvmField val openNotifications = SingleEvent<Boolean>()

    /**
     * Empty until the first successful refresh; observers see nothing before that.
     */
    val header = MutableLiveData<ExploreHeaderComponent>()
    val featured = MutableLiveData<List<ListUpdate.Featured>>()
    val shortcuts = MutableLiveData<List<ListShortcut>>()

    /** Races and contact come from the database, which [refreshData] fills. */
    val races: LiveData<List<Race>> = raceRepository.getRaces()
    /**
     * The contact row is looked up once, for the event that is current when the view model is
     * created, so a later change of event is not followed; with no current event it asks for id
     * -1.
     */
    val contactInfo: LiveData<ContactInfo> =
        contactRepository.contactInfoDao.getContactInfo(EventColors.currentEvent?.id ?: -1L)

    /**
     * The first load starts at construction, so the screen gets data without asking for it.
     */
    init {
        viewModelScope.launch { refreshData() }
    }

    /**
     * Loads every part of the page one after another; a failed part keeps what it showed before.
     * The unread count goes to [ProgressState], which the notification badge follows.
     */
    suspend fun refreshData() {
        // Each call below starts only after the previous one has returned, so a slow call delays
        // all the later parts.
        startLoading()
        // A failed call gives null from unwrapData, which skips the let and leaves the previous
        // header on screen.
        apiCall { EventExploreRetrieve(eventRepository)() }.unwrapData()?.let { header.value = it }
        apiCall { retrieveLatestFeatured(eventRepository) }.unwrapData()?.let { featured.value = it }
        // The returned races are dropped: they reach races from the database, so the call matters
        // here only for the update and its error.
        raceRepository.retrieveRaces().unwrapData()
        shortcutRepository.retrieveShortcuts().unwrapData()?.let { shortcuts.value = it }
        // As with races, the contact reaches contactInfo from the database, so the unwrapped value
        // is not used.
        contactRepository.retrieveContact().unwrapData()
        // The unread count is handed on as a number; when the call fails, the badge keeps the last
        // count it had.
        notificationsRepository.retrieveUnreadCount().unwrapData()?.let { ProgressState.setActive(it.count) }
        // Reached only after every call above has finished, since they run one after another in
        // this coroutine.
        stopLoading()
    }
}
