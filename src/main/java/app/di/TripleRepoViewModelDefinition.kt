package app.di

import androidx.lifecycle.ViewModel
import app.eventdetail.EventDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds EventDetailViewModel; each of its three repositories is resolved by
 * type from the scope.
 */
object TripleRepoViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel = EventDetailViewModel(
        profileRepository = p1.get(),
        participantsRepository = p1.get(),
        raceRepository = p1.get()
    )
}
