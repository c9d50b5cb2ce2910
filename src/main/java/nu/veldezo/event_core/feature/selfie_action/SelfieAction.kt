/*
 * Fixed set of actions offered for a selfie, each carrying the drawable icon and title string
 * shown for it; values() returns them in declaration order.
 */
package nu.veldezo.event_core.feature.selfie_action

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.meetmijntijd.greatrun.R

enum class SelfieAction(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
) {
    SHARE(
        iconRes = R.drawable.ic_participants,
        titleRes = R.string.selfie_action_share
    ),

    REMOVE(
        iconRes = R.drawable.ic_trash,
        titleRes = R.string.selfie_action_remove
    ),

    NEW(
        iconRes = R.drawable.ic_camera,
        titleRes = R.string.selfie_action_new_selfie
    )
}
