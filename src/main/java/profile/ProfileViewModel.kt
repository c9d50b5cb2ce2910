/*
 * Backs the profile screen and reads profile data from ProfileRepository. Click handlers send an
 * analytics event, then raise a private trigger that views observe through a paired value.
 * Retrieval methods call the repository and publish non-null results into MutableLiveData fields.
 * Construction starts a profile fetch, which runs only when a stored auth token parses. The
 * profile value comes from the repository's observed stream. retrieveProfile uses its fetched
 * profile only to decide the incomplete-profile event.
 */
package profile

import app.analytics.AnalyticsEvent as m0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.extensions.setTrue
import app.livedata.singleEvent as toLiveData
import app.extensions.unwrapData
import app.repository.ProfileRepository
import app.theme.EventColors
import app.base.ActionHandler
import kotlinx.coroutines.launch
import app.livedata.LiveEvent
import app.livedata.MutableLiveEvent as SingleLiveEvent
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.sportid.data.model.AuthToken
import session.SportIdSession as Preferences
import app.analytics.AnalyticsEvent

class ProfileViewModel(
    val profileRepository: ProfileRepository,
    val analytics: SenderHolder
) : ActionHandler() {

    /**
     * Logged in state
     */
    @JvmField val loggedInState = MutableLiveData<Boolean>()
    val loggedInStateLive = loggedInState.toLiveData()

    /**
     * Logout state
     */
    private val logoutTrigger = MutableLiveData<Boolean>()
    /**
     * Private, so only onLogoutClick can raise logout.
     */
    val logoutTriggerLive = logoutTrigger.toLiveData()

    /**
     * Events overview state
     */
    @JvmField val mireRiaState = MutableLiveData<Boolean>()
    val mireRiaStateLive = mireRiaState.toLiveData()

    /**
     * Attendee state
     */
    @JvmField val attendeeState = MutableLiveData<Boolean>()
    val attendeeStateLive = attendeeState.toLiveData()

    /**
     * Reminder state
     */
    @JvmField val reminderState = MutableLiveData<Boolean>()
    val reminderStateLive = reminderState.toLiveData()

    /**
     * Notification state
     */
    @JvmField val notificationState = MutableLiveData<Boolean>()
    val notificationStateLive = notificationState.toLiveData()

    /**
     * Privacy state
     */
    @JvmField val privacyState = MutableLiveData<Boolean>()
    val privacyStateLive = privacyState.toLiveData()

    /**
     * Start number trigger
     */
    private val connectStartNumberTrigger = MutableLiveData<Boolean>()
    val connectStartNumberTriggerLive = connectStartNumberTrigger.toLiveData()

    /**
     * Settings trigger
     */
    private val settingsTrigger = MutableLiveData<Boolean>()
    /**
     * Raised both by onSettingsClick and by navigateToProfileSettings.
     */
    val settingsTriggerLive = settingsTrigger.toLiveData()

    /**
     * Loading
     */
    override val loading = MutableLiveData<Boolean>()
    /**
     * Same object as loading, exposed read-only.
     */
    @JvmField val loadingLive: LiveData<Boolean> = loading

    /**
     * Profile
     */
    val profile: LiveData<Profile> = profileRepository.observeProfile().distinctUntilChanged()

    val listUpdates = MutableLiveData<List<ListUpdate>>()
    val listUpdatesLive: LiveData<List<ListUpdate>> = listUpdates

    val events = MutableLiveData<List<Event>>()
    val eventsLive: LiveData<List<Event>> = events

    /**
     * retrieveProfile sets this to true when a current event exists but the fetched profile lacks
     * event settings, and to false otherwise.
     */
    private val profileIncomplete = SingleLiveEvent<Boolean>()
    val profileIncompleteLive: LiveEvent<Boolean> = profileIncomplete

    init {
        // The token check and fetch start as soon as the view model is created.
        retrieveProfile()
    }

    // region Events

    fun onConnectStartNumberClick() {
        analytics.sender.send(m0_2("profile_click_connect_start_number", AnalyticsEvent.General()))
        connectStartNumberTrigger.setTrue()
    }

    fun onLogoutClick() {
        analytics.sender.send(m0_2("profile_click_logout", AnalyticsEvent.General()))
        logoutTrigger.setTrue()
    }

    /** The race row of a linked start number opens the profile's settings. */
    fun navigateToProfileSettings() {
        // Raises the same trigger as onSettingsClick but sends no analytics event.
        settingsTrigger.setTrue()
    }

    fun onSettingsClick() {
        analytics.sender.send(m0_2("profile_click_settings", AnalyticsEvent.General()))
        settingsTrigger.setTrue()
    }

    // endregion

    // region Retrieval

    fun retrieveProfile(
        silent: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        // The profile is only retrieved when a stored auth token exists
        val token = Preferences.defaultPreferences.getString("token", null)?.let { json ->
            Preferences.moshi.adapter(AuthToken::class.java).fromJson(json)
        }
        // A missing token string, or JSON the adapter parses to null, ends the method here: there
        // is no loading, no fetch, and the callback never runs.
        if (token != null) {
            viewModelScope.launch {
                // In silent mode, only the loading field is toggled, bypassing showLoading and
                // hideLoading.
                if (silent) loading.value = true else showLoading()

                // If unwrapData yields null, neither profileIncomplete nor the callback is
                // touched, but loading is still cleared below.
                profileRepository.retrieve().unwrapData()?.let { profile: Profile ->
                    val hasRoleAtEventComplete =
                        if (EventColors.currentEvent != null) profile.eventSettings != null else true

                    // Example: with EventColors.currentEvent set and eventSettings null, the
                    // completeness flag is false, so true is emitted. With no current event, false
                    // is always emitted.
                    profileIncomplete.setValue(!hasRoleAtEventComplete)

                    callback?.invoke()
                }

                // Runs whether or not the fetch returned data.
                if (silent) loading.value = false else hideLoading()
            }
        }
    }

    /** The event profile's activity: the updates of the race the profile takes part in. */
    suspend fun retrieveActivity() {
        // It has no scope of its own, so the caller must run it on the main thread, where
        // LiveData.value may be set. A null result keeps the previous list.
        profileRepository.retrieveActivity().unwrapData()?.let {
            listUpdates.value = it
        }
    }

    fun retrieveEvents() {
        viewModelScope.launch {
            // A null result keeps the previous event list.
            profileRepository.retrieveEvents().unwrapData()?.let {
                events.value = it
            }
        }
    }

    // endregion

    fun logProfileView(loggedIn: Boolean) {
        analytics.sender.send(m0_2("profile_view", AnalyticsEvent.LoggedIn(loggedIn)))
    }

    // region Newsletter

    /** The newsletter sheet's dismiss button. */
    @JvmField
    val dismissRequested = MutableLiveData<Boolean>()

    /** Subscribes the profile to the event's newsletter; the sheet closes once the server agrees. */
    fun subscribeToNewsletter() {
        viewModelScope.launch {
            showLoading()
            // dismissRequested becomes true only when the update returns data. On null the sheet
            // stays open, and loading is hidden either way.
            profileRepository.updateNewsletter(true).unwrapData()?.let {
                dismissRequested.value = true
            }
            hideLoading()
        }
    }

    // endregion
}
