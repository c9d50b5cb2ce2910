package app.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel.FlagViewModel

/**
 * FlagViewModel takes no dependencies, so neither the scope nor the parameters are read.
 */
object FlagViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel = FlagViewModel()
}
