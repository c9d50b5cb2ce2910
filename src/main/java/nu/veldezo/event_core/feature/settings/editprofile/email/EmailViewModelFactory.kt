package nu.veldezo.event_core.feature.settings.editprofile.email

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import qg.ScopedViewModelFactory

/** Supplies the owner backed by the given store owner's view model store. */
class EmailViewModelFactory(
    private val parentStoreOwner: ViewModelStoreOwner,
    private val fragment: Fragment,
) : () -> ScopedViewModelFactory {
    /**
     * Each call builds a new factory over the parent's store, so the email screen sees the same
     * view model as its sibling screens.
     */
    override fun invoke(): ScopedViewModelFactory {
        return ScopedViewModelFactory(parentStoreOwner.viewModelStore, fragment)
    }
}
