/*
 * Builds a fresh Koin ViewModelOwner from the given store owner and fragment on every invoke, for
 * the name screen's getViewModel call.
 */
package nu.veldezo.event_core.feature.settings.editprofile.name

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
