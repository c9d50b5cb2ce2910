/*
 * Adapts a navigation graph's store owner and this fragment into the Koin ViewModelOwner that the
 * gender fragment's getViewModel call expects.
 */
package nu.veldezo.event_core.feature.settings.editprofile.gender

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelStoreFactory(
    private val storeOwner: ViewModelStoreOwner,
    private val fragment: Fragment,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(storeOwner, fragment)
    }
}
