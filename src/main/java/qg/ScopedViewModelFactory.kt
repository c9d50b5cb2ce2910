package qg

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/** The owner of a view model kept in another entry's [ViewModelStore] (Koin's ViewModelOwner). */
typealias ScopedViewModelFactory = ViewModelOwner

/** The owner whose store is [store], with [fragment]'s saved state. */
fun ScopedViewModelFactory(store: ViewModelStore, fragment: Fragment): ScopedViewModelFactory =
    ViewModelOwner(ViewModelStoreOwner { store }, fragment)
