package app.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import program.ProgramViewModel

/**
 * Builds ProgramViewModel from the race repository and analytics sender; caller parameters are
 * ignored.
 */
object RepoPairViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel = ProgramViewModel(
        raceRepository = p1.get(),
        analyticsSender = p1.get()
    )
}
