/*
 * Moshi maps each wire string in @Json to its constant; the directions carry only an action id,
 * with no arguments. The enum has no UNKNOWN constant, so under EnumFallbackFactory an
 * unrecognised value reads as null.
 */
package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.squareup.moshi.Json
import nl.meetmijntijd.greatrun.R

/**
 * What a header button does; an action without directions opens the button's url instead.
 */
enum class ButtonAction(val directions: NavDirections?) {
    @Json(name = "live_tracking")
    LIVE_TRACKING(ActionOnlyNavDirections(R.id.action_global_tracking)),

    @Json(name = "selfie")
    SELFIE(ActionOnlyNavDirections(R.id.action_global_selfie)),

    @Json(name = "ranking")
    RANKING(ActionOnlyNavDirections(R.id.action_global_ranking_list)),

    @Json(name = "registration")
    REGISTRATION(null),
}
