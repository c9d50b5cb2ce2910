/*
 * Builds ProfileStartNumberViewModel from ProfileRepository and the app.profile.startnumber
 * Analytics, both resolved by type from the scope with creation parameters ignored.
 */
package app.di

import app.profile.startnumber.Analytics
import app.profile.startnumber.ProfileStartNumberViewModel
import app.repository.ProfileRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelTwoDepSecondDefinition: Function2<Scope, ParametersHolder, ProfileStartNumberViewModel> = { scope, _ ->
    ProfileStartNumberViewModel(
        scope.get(ProfileRepository::class, null, null),
        scope.get(Analytics::class, null, null),
    )
}
