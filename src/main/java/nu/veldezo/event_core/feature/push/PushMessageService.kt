/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. A message with a notification
 * payload is turned, based on its data category, into a system notification; tapping it opens
 * SplashActivity with the event id, notification id, a cache-clear flag and a NotificationAction.
 * Building it can mean looking up the event and, for participant categories, parsing the
 * participant from JSON and storing it. Data-only messages that have a category go to
 * handleSilentPush. New tokens are uploaded when a session exists and saved to preferences on
 * success; the service is its own LifecycleOwner so that upload runs in a scope tied to the
 * service's life.
 */
package nu.veldezo.event_core.feature.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import session.SportIdSession as AuthSession
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import app.data.dao.NotificationCacheDao as NotificationsCacheDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.splash.SplashActivity
import nu.veldezo.shared.data.network.Status
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent
import app.preferences.PreferenceStore
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.PushTokenRepository
import app.repository.LivePassingRepository
import app.repository.PushTokenUpdate
import app.extensions.apiCall
import app.extensions.editPreferences
import app.preferences.SavePushToken
import push.handleSilentPush
import app.theme.EventColors

class PushMessageService : FirebaseMessagingService(), LifecycleOwner, KoinComponent {
    /**
     * Turns service callbacks into lifecycle events; it must get the pre-super calls in onCreate
     * and onDestroy so lifecycleScope starts and is cancelled together with the service.
     */
    private val dispatcher = ServiceLifecycleDispatcher(this)

    internal val moshi: Moshi by inject()
    private val notificationsCacheDao: NotificationsCacheDao by inject()
    private val eventApi: EventRepository by inject()
    internal val participantRepository: ParticipantsRepository by inject()
    /**
     * Held as a Lazy rather than delegated, so the repository is resolved only when its value is
     * first read.
     */
    internal val passingRepository: Lazy<LivePassingRepository> = inject()
    private val pushTokenRepository: PushTokenRepository by inject()
    private val notificationsRepository: NotificationsRepository by inject()

    override fun getLifecycle(): Lifecycle = dispatcher.lifecycle

    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onDestroy() {
        // Called before super.onDestroy so coroutines still running in lifecycleScope, such as a
        // pending token upload, are cancelled as the service goes away.
        dispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Only messages with a notification payload can produce a visible notification; data-only
        // messages are handled as silent pushes.
        if (message.notification != null) {
            // runBlocking holds the delivery callback until event lookup and parsing are done;
            // leaving the block without a notification, as for new_passing, shows nothing.
            runBlocking {
                val notification = ProcessMessageContinuation(message) ?: return@runBlocking
                // The notification id is the message id's hash; a null message id hashes to 0 in
                // Kotlin, so messages without an id replace each other.
                NotificationManagerCompat.from(this@PushMessageService)
                    .notify(message.messageId.hashCode(), notification)
            }
        } else {
            // A data-only message without a category is ignored; otherwise handleSilentPush runs
            // on the IO dispatcher while this thread waits.
            message.data["category"]?.let { category ->
                runBlocking(Dispatchers.IO) {
                    handleSilentPush(category, message.data)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        lifecycleScope.launch {
            // Skips the upload when there is neither a logged-in session nor a stored session
            // token, and then the token is not saved locally either.
            if (!AuthSession.isLoggedIn() && AuthSession.getToken() == null) return@launch
            val result = apiCall(PushTokenUpdate(pushTokenRepository, token))
            when (result.status) {
                Status.ERROR -> {
                    // The logged text falls back from the error message to its string resource and
                    // then to Unknown.
                    Timber.e("Push token failed sending to server with message: ${result.error?.message ?: result.error?.messageRes?.let { getString(it) } ?: "Unknown"}")
                }
                Status.SUCCESS -> {
                    // The token is stored locally only after the server accepted it.
                    PreferenceStore.defaultPreferences.editPreferences(operation = SavePushToken(token))
                    Timber.i("Push token successfully sent to server")
                }
            }
        }
    }

    private suspend fun ProcessMessageContinuation(message: RemoteMessage): Notification? {
        // A missing or non-numeric notification_id, e.g. "abc", becomes -1 and is still passed on
        // as the intent extra.
        val notificationId = message.data["notification_id"]?.toIntOrNull() ?: UNSET_ID
        // The request code is the notification's own id, so each notification keeps its own tap target.
        val requestCode = message.messageId.hashCode()

        val category = message.data["category"]
        // A missing or unparsable event_id gives null, which makes createPendingIntent return
        // null, so the notification has no tap action.
        val eventId = message.data["event_id"]?.toLongOrNull()

        val pendingIntent: PendingIntent?
        val notification: Notification
        // The category picks channel and tap action: participant categories use the live tracking
        // channel, all others the general one, and new_passing never produces a notification.
        when (category) {
            "new_passing" -> return null

            "article" -> {
                // An article push without a numeric article_id is dropped entirely instead of
                // being shown without a target.
                val articleId = message.data["article_id"]?.toLongOrNull() ?: return null
                pendingIntent =
                    createPendingIntent(requestCode, notificationId, eventId, NotificationAction.Article(articleId))
                notification = createNotification(
                    GENERAL_CHANNEL_ID,
                    message.notification,
                    pendingIntent
                )
            }

            "participant_passed", "participant_started" -> {
                // If the participant JSON is absent the notification is dropped; otherwise the
                // participant is stored before the intent is built.
                val participant = getParticipant(message.data) ?: return null
                participantRepository.storeParticipant(participant)
                pendingIntent = createPendingIntent(
                    requestCode = requestCode,
                    notificationId = notificationId,
                    eventId = eventId,
                    action = NotificationAction.LiveTracking(
                        participant.participantId,
                        participant.raceId
                    )
                )

                notification = createNotification(
                    LIVE_TRACKING_CHANNEL_ID,
                    message.notification,
                    pendingIntent
                )
            }

            "participant_finished" -> {
                // Handled like passed and started, but the tap opens the participant's detail
                // instead of live tracking.
                val participant = getParticipant(message.data) ?: return null
                participantRepository.storeParticipant(participant)
                pendingIntent = createPendingIntent(
                    requestCode = requestCode,
                    notificationId = notificationId,
                    eventId = eventId,
                    action = NotificationAction.ParticipantDetail(participant.participantId)
                )
                notification = createNotification(
                    LIVE_TRACKING_CHANNEL_ID,
                    message.notification,
                    pendingIntent
                )
            }

            "general" -> {
                // Passes a null action, whereas official_results passes NotificationAction.Empty.
                pendingIntent = createPendingIntent(requestCode, notificationId, eventId, null)
                notification = createNotification(
                    GENERAL_CHANNEL_ID,
                    message.notification,
                    pendingIntent
                )
            }

            "official_results" -> {
                pendingIntent =
                    createPendingIntent(requestCode, notificationId, eventId, NotificationAction.Empty)
                notification = createNotification(
                    GENERAL_CHANNEL_ID,
                    message.notification,
                    pendingIntent
                )
            }

            // Unknown or missing category: the notification just opens the app
            else -> {
                // Unlike the other branches this tap target does not depend on an event lookup and
                // carries no extras.
                val fallbackIntent = Intent(this@PushMessageService, SplashActivity::class.java)
                pendingIntent = PendingIntent
                    .getActivity(this@PushMessageService, requestCode, fallbackIntent, PendingIntent.FLAG_IMMUTABLE)
                notification = createNotification(
                    GENERAL_CHANNEL_ID,
                    message.notification,
                    pendingIntent
                )
            }
        }

        return notification
    }

    private fun createNotification(
        channel: String,
        messageNotification: RemoteMessage.Notification?,
        pendingIntent: PendingIntent?,
    ): Notification {
        // Auto-cancel removes the notification when it is opened; title and body are null when the
        // message carried no notification payload.
        return NotificationCompat.Builder(this@PushMessageService, channel).apply {
            setSmallIcon(R.drawable.push_logo)
            color = ContextCompat.getColor(
                this@PushMessageService,
                R.color.notification_color
            )
            setContentTitle(messageNotification?.title)
            setContentText(messageNotification?.body)
            setAutoCancel(true)
            priority = NotificationCompat.PRIORITY_DEFAULT
            // Without a pending intent the notification has no tap action.
            if (pendingIntent != null) setContentIntent(pendingIntent)
        }.build()
    }

    private suspend fun createPendingIntent(
        requestCode: Int,
        notificationId: Int,
        eventId: Long?,
        action: NotificationAction?,
    ): PendingIntent? {
        // A missing event id and a failed event lookup both lead to null.
        if (eventId == null) return null

        val event = getEvent(eventId) ?: return null
        val intent = Intent(this@PushMessageService, SplashActivity::class.java).apply {
            putExtra("event_id", event.id.toString())
            putExtra("notification_id", notificationId.toString())
            // True when the pushed event differs from the current one; with no current event the
            // comparison is against -1, so e.g. current 15 with eventId 15 gives false, while no
            // current event with eventId 15 gives true.
            putExtra("extra_clear_cache", eventId != (EventColors.currentEvent?.id ?: -1L))
            putExtra("extra_notification_action", action)
            // Each notification has its own request code, so a newer one's extras never replace
            // those of older notifications still on screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with the same
        // request code, and FLAG_IMMUTABLE stops the receiving side from changing the intent.
        return PendingIntent
            .getActivity(this@PushMessageService, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private suspend fun getEvent(id: Long): Event? {
        // retrieve is tried first; on ERROR or a success without data, eventApi.getEvent is asked
        // instead, and its result, possibly null, is returned.
        val result = eventApi.retrieve(id)
        val event = when (result.status) {
            Status.SUCCESS -> result.data
            Status.ERROR -> null
        }
        return event ?: eventApi.getEvent(id)
    }

    /**
     * Parsing runs on the IO dispatcher; a missing participant key gives null, while malformed
     * JSON makes fromJson throw rather than return null.
     */
    suspend fun getParticipant(data: Map<String, String>): Participant? = withContext(Dispatchers.IO) {
        data["participant"]?.let { moshi.adapter(Participant::class.java).fromJson(it) }
    }

    private suspend fun getParticipantId(data: Map<String, String>): Long {
        return when (data["category"]) {
            "participant_started", "participant_passed", "participant_finished" -> {
                getParticipant(data)?.participantId ?: 0L
            }

            "article" -> -1L

            "general" -> -2L

            "official_results" -> -3L

            else -> Long.MIN_VALUE
        }
    }

    companion object {
        /**
         * Marks a notification_id that was missing or not an integer.
         */
        private const val UNSET_ID = -1
        /**
         * Notification channel ids; on Android 8.0 and later a notification posted to a channel
         * that has not been created is not shown.
         */
        private const val GENERAL_CHANNEL_ID = "general"
        private const val LIVE_TRACKING_CHANNEL_ID = "live_tracking"
    }
}
