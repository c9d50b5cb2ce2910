/*
 * Navigation action from the timeline to the selfie bottom sheet, carrying the image URL and
 * selfie id; UpdateItemClick builds one when a selfie update is tapped.
 */
package app.timeline

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R

data class ActionTimelineToSelfie(val imageUrl: String, val selfieId: Long) :
    NavDirections {
    override fun getActionId(): Int = R.id.action_timeline_to_selfieActionBottomSheetFragment

    /**
     * A new Bundle is built on each call, under the keys "imageUrl" and "selfieId".
     */
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putString("imageUrl", this.imageUrl)
            result.putLong("selfieId", this.selfieId)
            return result
        }

    override fun toString(): String =
        "ActionTimelineToSelfieActionBottomSheetFragment(imageUrl=" + imageUrl + ", selfieId=" + selfieId + ")"
}
