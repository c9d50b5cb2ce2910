/*
 * Whatever value arrives, this restarts the fragment's shake animation on the root view of the PIN
 * indicator.
 */
package pincode

import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment

/** A refused code shakes the code indicator. */
class ShakeObserver<T>(private val fragment: FollowPinCodeFragment) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.binding.pinIndicator.root.startAnimation(fragment.shakeAnimation)
    }
}
