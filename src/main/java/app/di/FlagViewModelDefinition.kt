/*
 * Creates a new FlagViewModel on each call, using its no-argument constructor and resolving
 * nothing from the scope.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel.FlagViewModel

object FlagViewModelDefinition : Function2<Scope, ParametersHolder, FlagViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): FlagViewModel = FlagViewModel()
}
