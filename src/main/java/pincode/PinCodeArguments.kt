/*
 * Reads the participant id passed to the PIN code screen.
 */
package pincode

import android.os.Bundle
import androidx.navigation.NavArgs

/** The PIN code screen's argument: the participant to follow. */
data class PinCodeArguments(val participantId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinCodeArguments {
            bundle.classLoader = PinCodeArguments::class.java.classLoader
            // The key check matters because getLong would return 0 for a missing key; here a
            // missing key throws IllegalArgumentException instead.
            require(bundle.containsKey("participantId")) { "Required argument \"participantId\" is missing and does not have an android:defaultValue" }
            return PinCodeArguments(bundle.getLong("participantId"))
        }
    }
}
