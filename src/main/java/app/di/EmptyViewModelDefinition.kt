/*
 * Creates a new EmptyViewModel on each call, with no constructor arguments and no scope lookups.
 */
package app.di

import app.viewmodel.EmptyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyViewModelDefinition : Function2<Scope, ParametersHolder, EmptyViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): EmptyViewModel = EmptyViewModel()
}
