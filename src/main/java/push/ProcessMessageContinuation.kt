/*
 * Posts the notification built from a push message under the local notification id, then updates
 * the app badge from the unread count. The badge is left as it was unless that request succeeds.
 */
package push

import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.RemoteMessage
import notifications.NotificationBadge
import nu.veldezo.event_core.feature.push.PushMessageService
import nu.veldezo.shared.data.network.Status

internal suspend fun PushMessageService.processMessage(message: RemoteMessage) {
	val participantId = getLocalNotificationId(message.data)
	val notification = handlePush(message)

	notification?.let {
		val notificationManager = NotificationManagerCompat.from(this)

		// With a null tag, posting again under the same id replaces the earlier notification.
		notificationManager.notify(null, participantId.toInt(), notification)
	}

	val unreadCount = accountRepository.value.retrieveUnreadCount()

	if (unreadCount.status == Status.SUCCESS) {
		unreadCount.data?.let { NotificationBadge.setCount(it.count) }
	}
}
