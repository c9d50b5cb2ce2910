package app.timeline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.base.ActionHandler
import config.ConfigBridge
import app.extensions.debounce
import app.livedata.singleEvent
import app.extensions.unwrapData
import app.data2.NetworkErrorMapper
import app.extensions.apiCall
import app.repository.EventLimitRetrieve
import app.repository.retrieveTimeline
import app.map.ProgressState
import app.preferences.PreferenceStore
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.TimelineRepository
import app.theme.EventColors
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.sportid.data.model.AuthToken
import livedata.combineLiveData

/**
 * Backs the timeline screen: exposes event, timeline, participant and profile state, and loads
 * each piece through its repository.
 */
class TimelineViewModel(
    private val eventConfigBridge: ConfigBridge,
    private val eventRepository: EventRepository,
    val timelineRepository: TimelineRepository,
    private val participantsRepository: ParticipantsRepository,
    private val notificationsRepository: NotificationsRepository,
    private val profileRepository: ProfileRepository,
    @JvmField val analytics: TimelineAnalytics,
) : ActionHandler() {

    /**
     * Whether the user can select another event
     */
    private val _canSwitchEvent = MutableLiveData<Boolean>(isEventSwitchAllowed())
    val canSwitchEvent: LiveData<Boolean> = _canSwitchEvent
    private val _eventAdded = MutableLiveData<Boolean>()
    val eventAdded = _eventAdded.singleEvent()

    @JvmField val _loading = MutableLiveData<Boolean>()
    override val loading = _loading.singleEvent()
    @JvmField val _refreshing = MutableLiveData<Boolean>()
    override val refreshing = _refreshing.singleEvent()
    @JvmField val _updating = MutableLiveData<Boolean>()
    val updating = _updating.singleEvent()
    @JvmField val _saving = MutableLiveData<Boolean>()
    val saving = _saving.singleEvent()

    /**
     * Emits the timeline list
     */
    private val _timeline = MediatorLiveData<Timeline>()
    val timeline: LiveData<Timeline> = _timeline
    val mutableTimeline: MediatorLiveData<Timeline> get() = _timeline

    /**
     * Emits the participants list and profile
     */
    val participantsAndProfile: LiveData<Pair<List<Participant>?, Profile?>>

    /**
     * The current timeline pagination state
     */
    var pagination: Pagination? = null

    init {
        val profile = profileRepository.observeProfile()

        // Timeline
        _timeline.addSource(timelineRepository.timelineDao.getTimeline()) {
            _timeline.value = it
        }

        // Observe the participants list, debounced by 200ms
        val participants = participantsRepository.observeParticipants().debounce(viewModelScope, 200L)
        // Emits only once both the debounced participants and the profile are combined; a burst of
        // participant updates within 200ms yields one emission.
        participantsAndProfile = participants.combineLiveData(profile)

        // Flag the event once, the first time it is opened
        val welcomeShownEventIds = PreferenceStore.getWelcomeShown().toMutableList()
        // The welcome flag is keyed by event id, so each event triggers eventAdded at most once
        // per stored preference list; a missing event shares the -1 entry.
        if (!welcomeShownEventIds.contains(EventColors.currentEvent?.id ?: -1L)) {

            // Mark welcome as shown
            welcomeShownEventIds.add(EventColors.currentEvent?.id ?: -1L)
            // Saved before emitting, so a repeated init for the same event does not trigger it
            // again.
            PreferenceStore.setWelcomeShown(welcomeShownEventIds)

            // Trigger it
            _eventAdded.value = true
        }
    }

    /**
     * Refresh event data
     */
    suspend fun refreshEvent() {
        eventRepository.retrieve(eventId = EventColors.currentEvent?.id ?: -1L).unwrapData()
    }

    /**
     * Refresh the event PagedCollection, this is to determine if the user can switch to another event or not
     */
    suspend fun refreshPagedCollection() {
        // Multi-event configurations always allow switching, so no request is needed.
        if (eventConfigBridge.canSelectEvent()) {
            return
        }

        // The result is only checked for presence; the switch flag is still derived from
        // preferences and config, not from the returned events.
        val limit = apiCall { EventLimitRetrieve(eventRepository, 1)() }.unwrapData()
        if (limit != null) {
            _canSwitchEvent.value = isEventSwitchAllowed()
        }
    }

    /**
     * Retrieve following participants
     */
    suspend fun loadParticipants() {
        participantsRepository.retrieveFollowing().unwrapData()
    }

    /**
     * Refresh the profile data when an auth token is stored
     */
    suspend fun loadAuthToken() {

        // Retrieve auth token from preferences
        val tokenRaw = PreferenceStore.defaultPreferences.getString("token", null)
        // A stored token that fails to parse leaves token null, so the profile is not retrieved.
        val token = tokenRaw?.let {
            val adapter = NetworkErrorMapper.moshi.adapter(AuthToken::class.java)
            adapter.fromJson(it)
        }

        // Only retrieve profile if the auth token exists
        if (token != null) {
            profileRepository.retrieve().unwrapData()
        }
    }

    /**
     * Load timeline, and store the pagination details for later
     */
    suspend fun loadTimeline() {
        val timeline = apiCall { timelineRepository.retrieveTimeline() }.unwrapData()

        if (timeline != null) {
            // Pagination keeps its previous value when retrieval yields no data.
            pagination = timeline.pagination
        }
    }

    /**
     * Load notification count
     */
    suspend fun loadNotifications() {
        val notifications = notificationsRepository.retrieveUnreadCount().unwrapData()

        if (notifications != null) {
            // The unread count is pushed to shared state; a failed request leaves the previous
            // count in place.
            ProgressState.setActive(notifications.count)
        }
    }

    /**
     * Whether the user can select another event
     */
    fun isEventSwitchAllowed(): Boolean {
        // Switching is blocked only when the "is_single_event" preference is true and the config
        // is not multi-event; a missing preference counts as false.
        return !PreferenceStore.defaultPreferences.getBoolean("is_single_event", false) || eventConfigBridge.canSelectEvent()
    }

    fun trackEventClick(eventId: Long) {
        // Sent with the clicked event id so analytics can tell updates of different events apart.
        analytics.sender.send(AnalyticsEvent("timeline_click_event_update", AnalyticsEvent.General(eventId)))
    }

    fun trackLiveTrackingClick() {
        analytics.sender.send(AnalyticsEvent("timeline_click_live_tracking", AnalyticsEvent.General()))
    }
}
