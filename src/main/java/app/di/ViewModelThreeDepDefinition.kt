/*
 * Builds ParticipantDetailViewModel from the profile and participants repositories plus a
 * ParticipantSenderHolder, all resolved by type from the scope.
 */
package app.di

import app.participantdetail.ParticipantDetailViewModel
import app.participantdetail.ParticipantSenderHolder
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * ProfileRepository is passed before ParticipantsRepository, matching the constructor's positional
 * order.
 */
val ViewModelThreeDepDefinition: Function2<Scope, ParametersHolder, ParticipantDetailViewModel> = { scope, _ ->
    ParticipantDetailViewModel(
        scope.get(ProfileRepository::class, null, null),
        scope.get(ParticipantsRepository::class, null, null),
        scope.get(ParticipantSenderHolder::class, null, null),
    )
}
