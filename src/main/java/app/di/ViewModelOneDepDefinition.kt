/*
 * Creates SearchParticipantsViewModel around the ParticipantsRepository resolved from the scope,
 * with no qualifier and no passed parameters used.
 */
package app.di

import app.participants2.SearchParticipantsViewModel
import app.repository.ParticipantsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelOneDepDefinition: Function2<Scope, ParametersHolder, SearchParticipantsViewModel> = { scope, _ ->
    SearchParticipantsViewModel(
        scope.get(ParticipantsRepository::class, null, null),
    )
}
