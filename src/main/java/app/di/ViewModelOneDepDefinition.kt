package app.di

import app.participants2.SearchParticipantsViewModel
import app.repository.ParticipantsRepository
import app.scope.Scope
import app.parameter.ParametersHolder

/**
 * Needs only ParticipantsRepository; any arguments supplied when the view model is requested are
 * discarded.
 */
val ViewModelOneDepDefinition: Function2<Scope, ParametersHolder, SearchParticipantsViewModel> = { scope, _ ->
    SearchParticipantsViewModel(
        scope.get(ParticipantsRepository::class, null, null),
    )
}
