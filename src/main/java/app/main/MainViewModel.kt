/*
 * Holds app-wide screen state and runs the session around it: the current event, the profile and
 * its participant, deep-linked participants and the pending notification action. The profile
 * stream drives two things: an always-on observer that re-registers the push token when someone is
 * signed in, and a switchMap that follows that profile's participant. Logging out and deleting the
 * account share one order of steps. First the stored push token is removed, then the session ends,
 * then an anonymous UUID is ensured, and last a fresh token is registered. Favourite and follow
 * toggles ask for confirmation only when undoing. Analytics user properties are derived from the
 * profile and app info.
 */
package app.main

import android.content.Context
import app.analytics.UserProperty
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.cache.GlobalCacheHelper
import app.extensions.apiCall
import app.extensions.mirror
import app.extensions.unwrapData
import app.identity.UserIdentity
import app.listeners.EventAlertDialog
import app.livedata.LiveEvent
import app.livedata.MutableLiveEvent
import app.preferences.PreferenceStore
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.PushTokenDelete
import app.repository.delete
import app.repository.PushTokenRepository
import app.repository.sendRead
import app.theme.EventColors
import auth.LogoutRegistry
import auth.SportId
import com.google.firebase.messaging.FirebaseMessaging
import java.time.LocalDate
import java.time.Period
import java.util.UUID
import kotlinx.coroutines.launch
import timber.log.Timber
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

class MainViewModel(
    val pushTokenRepository: PushTokenRepository,
    private val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantsRepository,
    val eventsRepository: EventRepository,
    private val globalCacheHelper: GlobalCacheHelper,
    private val notificationsRepository: NotificationsRepository,
    val analytics: AnalyticsTracker,
) : ActionHandler() {
    /**
     * Plain assignment, so the most recently constructed view model's logout is the one the
     * registry runs.
     */
    init {
        // The session owner: the log-out buttons and the authenticator run this logout.
        LogoutRegistry.instance = LogoutRegistry.Logout { logout() }
    }

    val participantEvents = MutableLiveEvent<Participant>()

    /**
     * Same object as participantEvents, exposed under the read-only LiveEvent type.
     */
    val participantEventsView: LiveEvent<Participant> = participantEvents

    val currentEventSource = MutableLiveData<Event>()

    /**
     * Observers read currentEvent, while writes go to currentEventSource.
     */
    val currentEvent = currentEventSource.mirror()

    val toggleState = MutableLiveData<Boolean>().mirror()

    private val pendingNotificationAction = MutableLiveData<NotificationAction>()

    /**
     * Written only through setPushEvent, which keeps the backing LiveData private.
     */
    val pendingNotification = pendingNotificationAction.mirror()

    /**
     * Equal consecutive profiles are dropped, so the push-token observer and the participant
     * switchMap react only to real changes.
     */
    val profile = Transformations.distinctUntilChanged(profileRepository.observeProfile())

    /**
     * A signed-in account gets this device's push token, as the anonymous identity does after
     * log-out, so that its log-out has a token to remove.
     */
    private val signedInPushToken = androidx.lifecycle.Observer<Profile?> { if (it != null) refreshPushToken() }

    init {
        // observeForever has no lifecycle owner, so nothing stops this observer except the removal
        // in onCleared.
        profile.observeForever(signedInPushToken)
    }

    /**
     * Pairs with the observeForever in init; without it the profile LiveData would keep holding
     * the observer and this view model after clearing.
     */
    override fun onCleared() = profile.removeObserver(signedInPushToken)

    private val deepLinkParticipant = MutableLiveEvent<Participant>()

    /**
     * Emitted only by handleParticipantDeepLink, and only once a participant was found.
     */
    val deepLinkParticipantView: LiveEvent<Participant> = deepLinkParticipant

    // The participant linked to the profile, observed from the local copy; none without one.
    val currentParticipant = Transformations.switchMap(profile) { profile ->
        profile?.participant?.let { participantsRepository.observeParticipant(it.participantId) }
    }

    /**
     * Preferences are cleared before the full cache. The optional callback runs from
     * clearCacheFull's completion lambda, not when launch returns.
     */
    fun clearCache(callback: (() -> Unit)? = null, ) {
        viewModelScope.launch {
            globalCacheHelper.clearPreferences()
            globalCacheHelper.clearCacheFull { callback?.invoke() }
        }
    }

    /**
     * The token is removed before the profile delete and before SportId.logout, so both requests
     * go out while the session still exists. Unlike logout, this sends no analytics property and
     * does not call clearCacheLogout.
     */
    suspend fun deleteAndLogout() {
        deletePushToken()
        deleteProfile()
        SportId.logout(fromRepository = true)
        ensureUuid()
        refreshPushToken()
    }

    suspend fun deleteProfile() {
        // The local profile is cleared only when the delete call yields data; otherwise the stored
        // copy stays.
        val deleted = apiCall { profileRepository.delete() }.unwrapData()
        if (deleted != null) {
            profileRepository.clearProfile()
        }
    }

    suspend fun deletePushToken() {
        // The token is read from the default preferences under "push_token".
        val token = PreferenceStore.defaultPreferences.getString(
            "push_token",
            null
        ) ?: ""
        // The result is discarded, so callers go on with their sequence whatever the delete
        // returned.
        apiCall(PushTokenDelete(pushTokenRepository, token)).unwrapData()
    }

    fun ensureUuid() {
        // Authenticated users keep no anonymous UUID. An existing UUID is reused, and a random one
        // is stored only when none exists.
        if (!UserIdentity.isAuthenticated()) {
            val uuid = UserIdentity.currentUuid()
            if (uuid == null) UserIdentity.storeUuid(UUID.randomUUID().toString())
            Timber.d("UUID: %s", UserIdentity.currentUuid())
        }
    }

    fun handleParticipantDeepLink(participantId: Long) {
        viewModelScope.launch {
            // The local copy is tried first, and the network only when it is missing. If both give
            // null, nothing is emitted.
            var participant = participantsRepository.loadParticipant(participantId)
            if (participant == null) {
                participant = participantsRepository.retrieveParticipant(participantId).unwrapData()
            }
            if (participant != null) deepLinkParticipant.setValue(participant)
        }
    }

    suspend fun logout() {
        // Sent first, while the session is still in place.
        analytics.sender.send(UserProperty("signed_in", false.toString()))
        // Same order as deleteAndLogout: the stored token goes before the session does. The final
        // refreshPushToken is needed because the profile observer ignores a null profile and so
        // never registers the anonymous token itself.
        deletePushToken()
        SportId.logout(fromRepository = true)
        globalCacheHelper.clearCacheLogout()
        ensureUuid()
        refreshPushToken()
    }

    /** Fetches the profile again; the stored copy, which the screens observe, is replaced. */
    fun reload() {
        // Fire-and-forget; retrieve's result is ignored, and the call is cancelled if the view
        // model is cleared.
        viewModelScope.launch { profileRepository.retrieve() }
    }

    fun logAppInfo(context: Context) {
        analytics.sender.send(UserProperty("app_name", context.getString(R.string.app_name)))
        // With no current event the property is sent as "-1".
        val eventId = EventColors.currentEvent?.id ?: -1L
        analytics.sender.send(UserProperty("event_id", eventId.toString()))
    }

    /** Fetches the profile again; the stored copy, which the screens observe, follows. */
    fun refreshProfile() {
        viewModelScope.launch { profileRepository.retrieve() }
    }

    fun logProfile(profile: Profile?) {
        // Sent for null profiles too, so signing out reports "false".
        analytics.sender.send(UserProperty("signed_in", (profile != null).toString()))
        if (profile != null) {
            // Period.between counts only full years, so a birthday one day away gives one year
            // less than the plain difference of calendar years. With no date of birth, age is null
            // and is sent as the string "null".
            val age = profile.dateOfBirth?.let { dob -> Period.between(dob, LocalDate.now()).years }
            analytics.sender.send(UserProperty("age", age.toString()))
            // A null gender, country or role is passed on as a null value, not as a string.
            analytics.sender.send(UserProperty("gender", profile.gender?.key))
            analytics.sender.send(UserProperty("nationality", profile.country))
            analytics.sender.send(UserProperty("is_private_account", profile.isPrivate.toString()))
            analytics.sender.send(UserProperty("event_role", profile.eventSettings?.role?.name?.lowercase()))
            analytics.sender.send(
                UserProperty("event_newsletter", (profile.eventSettings?.newsletter == true).toString())
            )
            analytics.sender.send(
                UserProperty("event_general_updates", (profile.eventSettings?.generalUpdates == true).toString())
            )
            analytics.sender.send(
                UserProperty(
                    "event_tracking_updates",
                    (profile.eventSettings?.liveTrackingUpdates == true).toString()
                )
            )
        }
    }

    /**
     * Actions not listed here are ignored. Article and participant actions do nothing when their
     * articleId or participant is null, while "official_results" needs neither.
     */
    fun handleNotification(eventId: Long, action: String, participant: Participant?, articleId: Long?) {
        when (action) {
            "article" -> articleId?.run {
                setPushEvent(eventId, NotificationAction.Article(articleId))
            }

            "participant_passed" -> participant?.run {
                // Passing and starting both open live tracking for the participant's race.
                setPushEvent(
                    eventId,
                    NotificationAction.LiveTracking(
                        participantId,
                        raceId
                    )
                )
            }

            "participant_started" -> participant?.run {
                setPushEvent(
                    eventId,
                    NotificationAction.LiveTracking(
                        participantId,
                        raceId
                    )
                )
            }

            "participant_finished" -> participant?.run {
                // A finished participant opens the participant detail instead of live tracking.
                setPushEvent(eventId, NotificationAction.ParticipantDetail(participantId))
            }

            "official_results" -> setPushEvent(eventId, NotificationAction.Empty)
        }
    }

    fun setPushEvent(eventId: Long, action: NotificationAction) {
        // Assigning .value sets the action at once, on the calling thread.
        pendingNotificationAction.value = action
        // An eventId of -1 skips the read receipt, and any other id sends it in the background
        // with its result discarded.
        if (eventId != -1L) {
            viewModelScope.launch {
                notificationsRepository.sendRead(eventId).unwrapData()
            }
        }
    }

    /**
     * Handler for toggling favourites status of event.
     */
    fun toggleFavourite(context: Context, event: Event) {
        // Only removal asks for confirmation: OK hands the event to EventActionListener, and
        // cancel does nothing.
        if (event.isFavorite) {
            EventAlertDialog(context, 0).apply {
                setSubtitle(R.string.event_remove_from_favourites_dialog_title)
                setMessage(R.string.event_remove_from_favourites_dialog_message)
                setFourthButton(R.string.general_ok, EventActionListener(this@MainViewModel, event))
                setThirdButtonText(this.context.getString(R.string.cancel), NoOpDialogClickListener.INSTANCE)
            }.showDialog()
        } else {
            // Adding a favourite starts ToggleFavoriteEvent at once, with no dialog.
            viewModelScope.launch(block = ToggleFavoriteEvent(this@MainViewModel, event))
        }
    }

    /**
     * Handler for toggling following status of participant.
     */
    fun toggleFollow(context: Context, participant: Participant, callback: () -> Unit) {
        if (participant.isFollowing) {
            EventAlertDialog(context, 0).apply {
                setSubtitle(R.string.general_unfollow)
                setMessage(R.string.participant_unfollow_dialog_message)
                setFourthButton(R.string.general_ok, EventActionListener(this@MainViewModel, participant))
                // Only cancel calls the callback here; the OK path and the direct follow path
                // below never invoke it in this method.
                setThirdButtonText(this.context.getString(R.string.cancel)) { _, _ -> callback() }
            }.showDialog()
        } else {
            viewModelScope.launch(block = ToggleFollowParticipant(this@MainViewModel, participant))
        }
    }

    /**
     * Asynchronous: this returns before the token arrives, and the update is launched from the
     * completion listener in viewModelScope. It is called from the signed-in profile observer and
     * at the end of logout and deleteAndLogout.
     */
    fun refreshPushToken() {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task ->
                // On failure the error is only logged, and the stored token is left unchanged; a
                // successful task can still yield a null token, and then no update is sent.
                if (!task.isSuccessful) {
                    Timber.w(task.exception, "getInstanceId failed")
                } else {
                    task.result?.let { token -> viewModelScope.launch(block = UpdatePushToken(this, token)) }
                }
            }
    }
}
