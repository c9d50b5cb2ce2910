/*
 * Creates program.ProgramViewModel with a raceRepository and an analytics object, each resolved
 * from the Koin scope by constructor parameter type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import program.ProgramViewModel

object RepoPairViewModelDefinition : Function2<Scope, ParametersHolder, ProgramViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ProgramViewModel = ProgramViewModel(
        raceRepository = p1.get(),
        analytics = p1.get()
    )
}
