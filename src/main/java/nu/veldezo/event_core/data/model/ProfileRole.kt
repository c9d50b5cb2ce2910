package nu.veldezo.event_core.data.model

import nl.meetmijntijd.greatrun.R
import com.squareup.moshi.Json

/**
 * nameRes is a string resource id for display. The wire value comes from each constant's
 * Json, not from the enum name.
 */
enum class ProfileRole(val nameRes: Int) {
    @Json(name = "participant")
    PARTICIPANT(R.string.profile_role_participant),

    @Json(name = "supporter")
    SUPPORTER(R.string.profile_role_supporter),

    @Json(name = "volunteer")
    VOLUNTEER(R.string.profile_role_volunteer),
}
