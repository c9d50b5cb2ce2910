/*
 * Constructs FindParticipantsViewModel from three repositories and the app.participants2
 * SenderHolder, each resolved by type from the scope.
 */
package app.di

import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.participants2.FindParticipantsViewModel
import app.participants2.SenderHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Declared internal, so only this module can reference it; the SenderHolder requested here is the
 * app.participants2 class, not another same-named one.
 */
internal val ViewModelFourDepDefinition: Function2<Scope, ParametersHolder, FindParticipantsViewModel> = { scope, _ ->
    FindParticipantsViewModel(
        scope.get(RaceRepository::class, null, null),
        scope.get(ParticipantsRepository::class, null, null),
        scope.get(ProfileRepository::class, null, null),
        scope.get(SenderHolder::class, null, null),
    )
}
