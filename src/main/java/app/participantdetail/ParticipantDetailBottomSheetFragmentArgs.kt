/*
 * The typed argument of the participant detail sheet. fromBundle reads the Long under
 * "participantId" and throws IllegalArgumentException when the key is absent; the check matters
 * because getLong would quietly return 0.
 */
package app.participantdetail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The participant detail sheet's argument: the participant to show. */
data class ParticipantDetailBottomSheetFragmentArgs(@JvmField val participantId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParticipantDetailBottomSheetFragmentArgs {
            bundle.setClassLoader(ParticipantDetailBottomSheetFragmentArgs::class.java.classLoader)
            require(bundle.containsKey("participantId")) { "Required argument \"participantId\" is missing" }
            return ParticipantDetailBottomSheetFragmentArgs(bundle.getLong("participantId"))
        }
    }
}
