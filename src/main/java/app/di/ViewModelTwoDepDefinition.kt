/*
 * Builds FollowingViewModel from ParticipantsRepository and the app.following Analytics; the
 * import decides which of the several Analytics classes is resolved.
 */
package app.di

import app.following.Analytics
import app.following.FollowingViewModel
import app.repository.ParticipantsRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelTwoDepDefinition: Function2<Scope, ParametersHolder, FollowingViewModel> = { scope, _ ->
    FollowingViewModel(
        scope.get(ParticipantsRepository::class, null, null),
        scope.get(Analytics::class, null, null),
    )
}
