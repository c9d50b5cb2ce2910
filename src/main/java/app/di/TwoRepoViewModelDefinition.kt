/*
 * Creates ContactViewModel with a contactRepository and an analytics object, both resolved from
 * the Koin scope by constructor parameter type.
 */
package app.di

import app.contact.ContactViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TwoRepoViewModelDefinition : Function2<Scope, ParametersHolder, ContactViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ContactViewModel = ContactViewModel(
        contactRepository = p1.get(),
        analytics = p1.get()
    )
}
