/*
 * Section headers for the notification list, each holding its title's string resource.
 */
package nu.veldezo.event_core.feature.notifications

import androidx.annotation.StringRes
import nl.meetmijntijd.greatrun.R

enum class NotificationHeader(@StringRes val textRes: Int) {
    RECENT(R.string.notification_header_recent),
    EARLIER(R.string.notification_header_earlier)
}
