/*
 * Wraps a store owner and fragment into a Koin ViewModelOwner on each invocation, so the password
 * screen resolves the graph-scoped view model.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password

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
