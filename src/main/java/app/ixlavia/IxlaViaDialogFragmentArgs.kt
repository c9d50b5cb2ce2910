/*
 * Rebuilds the dialog's navigation argument from a Bundle, requires a participantId entry, and
 * throws when that entry is absent.
 */
package app.ixlavia

import android.os.Bundle
import androidx.navigation.NavArgs

data class IxlaViaDialogFragmentArgs(
    val participantId: Long
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IxlaViaDialogFragmentArgs {
            bundle.classLoader = IxlaViaDialogFragmentArgs::class.java.classLoader
            // The key is checked first because getLong returns 0 for a missing key, and that 0
            // would pass silently as an ID.
            val participantId = if (bundle.containsKey("participantId")) {
                bundle.getLong("participantId")
            } else {
                throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
            }
            return IxlaViaDialogFragmentArgs(participantId)
        }
    }
}
