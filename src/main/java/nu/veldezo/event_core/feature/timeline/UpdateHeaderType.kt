/*
 * Gives each timeline section its title string and, optionally, an action label with a fixed
 * navigation destination.
 */
package nu.veldezo.event_core.feature.timeline

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

/**
 * The section headers of the timeline's list: a title and, where the section has a page of its
 * own, an action text that opens it.
 */
enum class UpdateHeaderType(val titleRes: Int, val actionTextRes: Int?, val directions: NavDirections?) {
    INFO(R.string.timeline_header_info, R.string.timeline_header_see_all, ActionOnlyNavDirections(R.id.action_timeline_to_shortcutListFragment)),
    /**
     * UPDATES has no page of its own, so its action text and its directions are both null.
     */
    UPDATES(R.string.timeline_header_updates, null, null),
    PARTNERS(R.string.timeline_header_partners, R.string.timeline_header_see_all, ActionOnlyNavDirections(R.id.action_timeline_to_sponsorListBottomSheetFragment)),
}
