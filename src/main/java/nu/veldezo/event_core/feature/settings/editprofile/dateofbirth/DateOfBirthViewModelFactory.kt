package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import qg.ScopedViewModelFactory

/** Supplies the owner backed by the given store owner's view model store. */
class DateOfBirthViewModelFactory(
    private val parentStoreOwner: ViewModelStoreOwner,
    private val fragment: Fragment,
) : () -> ScopedViewModelFactory {
    /**
     * Each call builds a new factory over the parent's store, so the date screen shares the
     * edit-profile view model instead of owning one.
     */
    override fun invoke(): ScopedViewModelFactory {
        return ScopedViewModelFactory(parentStoreOwner.viewModelStore, fragment)
    }
}
