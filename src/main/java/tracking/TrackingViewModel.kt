/*
 * Holds the tracking map's state as LiveData chains. Setting selectedRaceId drives the selected
 * race, its participant locations and its debounced latest passings, and followingParticipantId
 * drives isFollowing. One-shot UI signals (intro, follow click, my-location, loading) are exposed
 * through singleEvent wrappers. A single polling coroutine refreshes last passings every minute.
 * animateMarker moves markers along a route and keeps the camera on the followed participant.
 */
package tracking

import app.analytics.AnalyticsEvent as m0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.map.camera.MarkerAnimationData as MarkerAnimation
import app.map.camera.MarkerRegistry
import app.map.camera.animateMarkerAlongPath
import app.base.ActionHandler as BaseViewModel
import com.google.android.gms.maps.model.LatLng
import app.analytics.AnalyticsEvent
import app.extensions.debounce
import app.extensions.mirror
import app.livedata.singleEvent
import app.extensions.mirrorBoolean
import app.extensions.setTrue
import app.extensions.unwrapData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.combineLiveData
import timber.log.Timber
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import app.preferences.PreferenceStore as Preferences
import app.repository.LivePassingRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository
import app.theme.EventColors
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

class TrackingViewModel(
    private val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
    private val livePassingRepository: LivePassingRepository,
    val analytics: SenderHolder,
) : BaseViewModel() {
    /**
     * Non-null once polling has started. startPolling checks it so that only one loop runs, and
     * nothing in this class resets it.
     */
    var pollJob: Job? = null
    val markerLock = MarkerRegistry()
    val animationJobs = mutableMapOf<Long, Job>()

    private val _introShown = MutableLiveData<Boolean>()
    val introShown = _introShown.singleEvent()

    private val _getFollowClickEvent = MutableLiveData<Boolean>()
    val followClickEvent = _getFollowClickEvent.singleEvent()

    private val _trackingActive = MutableLiveData<Boolean>()
    /** Set by the my-location button; the fragment then centres the map on the user's location. */
    val trackingActive = _trackingActive.singleEvent()

    val loadingState = MutableLiveData<Boolean>()
    override val loading = loadingState.singleEvent()

    val selectedParticipantId = MutableLiveData<Long>()
    /**
     * switchMap re-subscribes to observeParticipant each time the selected id changes and drops
     * the previous source.
     */
    val selectedParticipant: LiveData<Participant> = selectedParticipantId
        .switchMap { poiSelectedId -> participantsRepository.observeParticipant(poiSelectedId) }
        .mirror()

    private val _followingParticipantId = MutableLiveData<Long?>(null)

    val followingParticipantId = _followingParticipantId
    val isFollowing: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Both null and negative ids count as not following. For example, 42 gives true while -1
        // and null give false.
        addSource(followingParticipantId) { value = it != null && it > -1 }
    }

    val selectedRaceId = MutableLiveData<Long>()
    /**
     * distinctUntilChanged stops a repeated identical race id from reloading the race. The
     * participants chain below has no such filter, so it queries again on every set.
     */
    val selectedRace: LiveData<Race> = selectedRaceId
        .distinctUntilChanged()
        .switchMap { raceId -> raceRepository.getRace(raceId) }

    val selectedPoiState = MutableLiveData<Poi?>()
    val selectedPoi: LiveData<Poi?> = selectedPoiState

    val participants: LiveData<List<Participant>> = selectedRaceId
        .switchMap { raceId -> participantsRepository.findParticipantLocations(raceId) }

    val hasFollowing: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // True when the race has at least one participant location. The 200 ms debounce collapses
        // rapid list changes into one emission.
        addSource(participants) { value = !it.isNullOrEmpty() }
    }.debounce(viewModelScope, 200L)

    val races = raceRepository.getRaces()

    /**
     * Last passings drawn on the map, keyed by participant id (filled by animateMarkers).
     */
    val livePassings = mutableMapOf<Long, LivePassing>()

    // The selected race paired with its latest passings, debounced.
    val racePassings = selectedRace
        .combineLiveData(selectedRaceId.switchMap { raceId -> livePassingRepository.findLastPassings(raceId) })
        .debounce(viewModelScope, 300L)

    /**
     * Appends the current event id to the stored list and fires introShown only the first time
     * that id is seen. For example, stored [3] with event 5 becomes [3, 5] and the intro shows.
     * With no current event, -1 is used as the id.
     */
    init {
        // Show the tracking intro once per event
        val introShow = (Preferences.trackingIntroShown ?: emptyList()).toMutableList()
        val eventId = EventColors.currentEvent?.id ?: -1L
        if (!introShow.contains(eventId)) {
            introShow.add(EventColors.currentEvent?.id ?: -1L)
            Preferences.trackingIntroShown = introShow
            _introShown.value = true
        }
    }

    /**
     * Sends the live_tracking_click_following analytics event, then fires followClickEvent. It
     * does not write the intro preference, because init already stored it.
     */
    fun markIntroAsShown() {
        analytics.sender.send(
            m0_2("live_tracking_click_following", AnalyticsEvent.General())
        )

        _getFollowClickEvent.setTrue()
    }

    /** The follow button opens the following list, as the intro's follow action does. */
    fun onFollowClick() = markIntroAsShown()

    fun onActionButtonClick() = _trackingActive.setTrue()

    /**
     * The first fetch comes 60 s after the call, then one follows every 60 s until viewModelScope
     * is cancelled. The pollJob null check makes repeat calls no-ops.
     */
    fun startPolling() {
        if (pollJob == null) {
            pollJob = viewModelScope.launch {
                Timber.d("POLLING: TRIGGERED")
                delay(60_000)
                while (true) {
                    Timber.d("POLLING: FETCHING")
                    livePassingRepository.retrieveLast().unwrapData()
                    Timber.d("POLLING: TRIGGERED")
                    delay(60_000)
                }
            }
        }
    }

    /**
     * Launches the path animation in viewModelScope and returns its Job. markerLock is passed
     * through, one callback calls startPolling (a no-op once polling runs), and the other moves
     * the camera only when the marker's participant is the one being followed.
     */
    fun animateMarker(
        route: List<LatLng>,
        timingLoops: List<TimingLoop>,
        animation: MarkerAnimation,
        animated: Boolean,
        map: GoogleMap?,
    ) = viewModelScope.launch {
            animateMarkerAlongPath(
                animation,
                route,
                animated,
                markerLock,
                timingLoops,
                null,
                { startPolling() },
                { participantId, marker ->
                    // Keep the camera on the followed participant's marker
                    if (followingParticipantId.value == participantId) {
                        // When map is null, the safe call skips the camera move.
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLng(marker.position)
                        )
                    }
                }
            )
        }

    fun retrieveFollowing() {
        viewModelScope.launch {
            participantsRepository.retrieveFollowing().unwrapData()
        }
    }

    fun retrievePassings() {
        viewModelScope.launch {
            livePassingRepository.retrieveLast().unwrapData()
        }
    }

    /**
     * Negative ids are ignored. A valid id is also saved as lastViewedRaceId, and setting
     * selectedRaceId drives selectedRace, participants and racePassings.
     */
    fun selectRace(id: Long) {
        if (id > -1L) {
            Preferences.lastViewedRaceId = id
            selectedRaceId.value = id
        }
    }

    fun followParticipant(id: Long?) {
        // -1 is normalised to null so that "not following" has one stored value. Other negative
        // ids are stored as given, but isFollowing still reports false for them.
        _followingParticipantId.value = if (id == -1L) null else id
    }
}
