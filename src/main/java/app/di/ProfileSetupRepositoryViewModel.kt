/*
 * Builds a ProfileSetupViewModel around the ProfileRepository resolved from the Koin scope; each
 * call constructs a new view model instance.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.setup.ProfileSetupViewModel
import app.repository.ProfileRepository

object ProfileSetupRepositoryViewModel : Function2<Scope, ParametersHolder, ProfileSetupViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): ProfileSetupViewModel {
        return ProfileSetupViewModel(_scope.get<ProfileRepository>())
    }
}
