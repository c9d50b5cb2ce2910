/*
 * Builds app.shareresult.EventDetailViewModel from profileRepository, participantsRepository and
 * raceRepository, each resolved from the Koin scope by the type its constructor parameter
 * declares.
 */
package app.di

import app.shareresult.EventDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TripleRepoViewModelDefinition : Function2<Scope, ParametersHolder, EventDetailViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): EventDetailViewModel = EventDetailViewModel(
        profileRepository = p1.get(),
        participantsRepository = p1.get(),
        raceRepository = p1.get()
    )
}
