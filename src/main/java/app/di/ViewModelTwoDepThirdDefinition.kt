/*
 * Builds SettingsViewModel from ProfileRepository and the app.settings SenderHolder; resolution is
 * by class, so the import selects which SenderHolder is requested.
 */
package app.di

import app.repository.ProfileRepository
import app.settings.SenderHolder
import app.settings.SettingsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelTwoDepThirdDefinition: Function2<Scope, ParametersHolder, SettingsViewModel> = { scope, _ ->
    SettingsViewModel(
        scope.get(ProfileRepository::class, null, null),
        scope.get(SenderHolder::class, null, null),
    )
}
