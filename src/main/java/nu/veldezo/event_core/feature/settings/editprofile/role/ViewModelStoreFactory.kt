/*
 * Supplies getViewModel with a Koin ViewModelOwner pairing the editProfile graph's store owner
 * with the role fragment, built anew on each call.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role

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
