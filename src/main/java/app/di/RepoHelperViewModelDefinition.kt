/*
 * Creates TimetableViewModel from three Koin lookups, raceRepository, timetableRepository and
 * analytics, each matched by its constructor parameter type, and any missing definition throws.
 */
package app.di

import app.timetable.TimetableViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepoHelperViewModelDefinition : Function2<Scope, ParametersHolder, TimetableViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): TimetableViewModel = TimetableViewModel(
        raceRepository = p1.get(),
        timetableRepository = p1.get(),
        analytics = p1.get()
    )
}
