package nu.veldezo.event_core.data.model

import nl.meetmijntijd.greatrun.R
import com.squareup.moshi.Json as SerializedName

/**
 * nameRes is a string resource id for display. The wire value comes from each constant's
 * SerializedName, not from the enum name.
 */
enum class ProfileRole(val nameRes: Int) {
    @SerializedName(name = "participant")
    PARTICIPANT(R.string.profile_role_participant),

    @SerializedName(name = "supporter")
    SUPPORTER(R.string.profile_role_supporter),

    @SerializedName(name = "volunteer")
    VOLUNTEER(R.string.profile_role_volunteer),
}
