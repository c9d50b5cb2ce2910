/*
 * Creates SettingsPinCodeViewModel with the scope's ProfileRepository as its only dependency;
 * creation parameters passed by callers are ignored.
 */
package app.di

import app.repository.ProfileRepository
import app.ui.pincode.SettingsPinCodeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelOneDepThirdDefinition: Function2<Scope, ParametersHolder, SettingsPinCodeViewModel> = { scope, _ ->
    SettingsPinCodeViewModel(
        scope.get(ProfileRepository::class, null, null),
    )
}
