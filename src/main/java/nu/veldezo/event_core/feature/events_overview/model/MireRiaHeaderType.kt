/*
 * Lists the sections of the events overview header. Each one pairs a title string resource with
 * whether an arrow is shown, and only SPORTS shows none.
 */
package nu.veldezo.event_core.feature.events_overview.model

import androidx.annotation.StringRes
import nl.meetmijntijd.greatrun.R

enum class MireRiaHeaderType(@StringRes val titleRes: Int, val showArrow : Boolean) {
    SPORTS(
        R.string.events_overview_header_sports, false
    ),
    TODAY(
        R.string.events_overview_header_today, true
    ),
    UPCOMING(
        R.string.events_overview_header_upcoming, true
    ),
    FINISHED(
        R.string.events_overview_header_finished, true
    );
}
