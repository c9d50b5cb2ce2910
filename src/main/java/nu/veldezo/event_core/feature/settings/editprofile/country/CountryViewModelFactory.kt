package nu.veldezo.event_core.feature.settings.editprofile.country

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import qg.ScopedViewModelFactory

/** Supplies the owner backed by the given store owner's view model store. */
class CountryViewModelFactory(
    private val parentStoreOwner: ViewModelStoreOwner,
    private val fragment: Fragment,
) : () -> ScopedViewModelFactory {
    /**
     * Each call builds a new factory over the parent's store, so the view model lives as long as
     * the edit-profile graph, not this fragment.
     */
    override fun invoke(): ScopedViewModelFactory {
        return ScopedViewModelFactory(parentStoreOwner.viewModelStore, fragment)
    }
}
