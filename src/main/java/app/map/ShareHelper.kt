/*
 * Builds an https share link and opens the system chooser to share it as plain text. The link is
 * made from the deep_link_base_url string as authority, then applicationId and the route's path as
 * path segments, then an optional event_id and the route's own query pair. applicationId is
 * lateinit and must be assigned before the first call, or reading it throws
 * UninitializedPropertyAccessException.
 */
package app.map

import android.app.Activity
import android.net.Uri
import androidx.core.app.ShareCompat
import app.race.ProfileShareRoute
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R

object ShareHelper {

    /**
     * The app's package name, as the widget's deep link has it; the application assigns it at start.
     */
    lateinit var applicationId: String

    @JvmStatic
    fun shareDeepLink(
        activity: Activity,
        route: ProfileShareRoute
    ) {
        val baseUrl = activity.getString(R.string.deep_link_base_url)

        val shareUri = Uri.Builder().apply {
            scheme("https")
            // The string is used as the URI authority, so it must hold a host without a scheme,
            // because the scheme is set to https separately.
            authority(baseUrl)
            appendPath(applicationId)
            appendPath(route.path)

            // event_id is added only when the route has an eventId. Its value comes from
            // EventColors.currentEvent, not from the route, and is -1 when there is no current
            // event.
            route.eventId?.let {
                val event = EventColors.currentEvent
                appendQueryParameter("event_id", (event?.id ?: -1L).toString())
            }

            // The route's query value is written with toString, so any type yields its string
            // form.
            appendQueryParameter(route.queryKey, route.queryValue.toString())
        }.build()

        val chooserIntent = ShareCompat.IntentBuilder(activity)
            .setText(shareUri.toString())
            .setChooserTitle(R.string.general_select_app)
            .setType("text/*")
            .createChooserIntent()
        activity.startActivity(chooserIntent)
    }
}
