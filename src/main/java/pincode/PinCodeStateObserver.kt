/*
 * Applies one LiveData value to the PIN screen's binding or navigation, with kind choosing the
 * effect.
 */
package pincode

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment

/**
 * The PIN code screen's observers; [kind] is the source the fragment registers it for: 0 loading,
 * 1 error, 2 code accepted (the followed participant), 3 close, 4 the screen to open next.
 */
class PinCodeStateObserver<T>(private val fragment: FollowPinCodeFragment, private val kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        val binding = fragment.binding
        when (kind) {
            // value == true holds only for a Boolean true; false, null or any other type hides the
            // spinner.
            0 -> binding.circularProgress.isVisible = value == true
            // A false value leaves the current text as it is.
            1 -> if (value == true) binding.secondaryTextView.text = fragment.getString(R.string.pincode_incorrect)
            2 -> (value as? Participant)?.let { binding.secondaryTextView.text = it.getFullName() }
            3 -> fragment.navController.popBackStack()
            4 -> {
                // Popping first replaces the PIN screen with the next one, so going back does not
                // return to it. A value that is not NavDirections throws.
                fragment.navController.popBackStack()
                fragment.navController.navigate(value as NavDirections)
            }
        }
    }
}
