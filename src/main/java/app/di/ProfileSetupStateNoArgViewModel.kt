/*
 * Creates a ProfileSetupStateViewModel through its no-argument constructor, so the scope and the
 * parameters holder go unused.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.setup.ProfileSetupStateViewModel

object ProfileSetupStateNoArgViewModel : Function2<Scope, ParametersHolder, ProfileSetupStateViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): ProfileSetupStateViewModel {
        return ProfileSetupStateViewModel()
    }
}
