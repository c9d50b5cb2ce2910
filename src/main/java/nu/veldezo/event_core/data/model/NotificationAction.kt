/*
 * Sealed Parcelable hierarchy of four cases, each made parcelable by @Parcelize: a stateless Empty
 * object and three data classes holding article, participant or participant-and-race ids.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class NotificationAction : Parcelable {
    @Parcelize
    object Empty : NotificationAction()

    @Parcelize
    data class Article(val articleId: Long) : NotificationAction()

    @Parcelize
    data class ParticipantDetail(val participantId: Long) : NotificationAction()

    @Parcelize
    data class LiveTracking(val participantId: Long, val raceId: Long) : NotificationAction()
}
