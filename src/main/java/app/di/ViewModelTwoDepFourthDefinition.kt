/*
 * Builds SettingsEditProfileViewModel from ProfileRepository and the app.settings.editprofile
 * Analytics, resolved by the imported class, so a binding for exactly that type must exist.
 */
package app.di

import app.repository.ProfileRepository
import app.settings.editprofile.Analytics
import app.settings.editprofile.SettingsEditProfileViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelTwoDepFourthDefinition: Function2<Scope, ParametersHolder, SettingsEditProfileViewModel> = { scope, _ ->
    SettingsEditProfileViewModel(
        scope.get(ProfileRepository::class, null, null),
        scope.get(Analytics::class, null, null),
    )
}
