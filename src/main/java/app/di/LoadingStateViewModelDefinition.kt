/*
 * Produces a new LoadingStateViewModel each time it is invoked, calling its no-argument
 * constructor with no scope lookups.
 */
package app.di

import app.ui.state.LoadingStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoadingStateViewModelDefinition : Function2<Scope, ParametersHolder, LoadingStateViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): LoadingStateViewModel = LoadingStateViewModel()
}
