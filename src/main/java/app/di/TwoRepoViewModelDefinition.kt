package app.di

import androidx.lifecycle.ViewModel
import app.contact.ContactViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ContactViewModel from the contact repository and analytics; any parameters passed by
 * callers are ignored.
 */
object TwoRepoViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel = ContactViewModel(
        contactRepository = p1.get(),
        analytics = p1.get()
    )
}
