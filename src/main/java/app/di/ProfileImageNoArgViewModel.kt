/*
 * Creates a ProfileImageViewModel with no dependencies, using neither the scope nor the parameters
 * holder.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.setup.ProfileImageViewModel

object ProfileImageNoArgViewModel : Function2<Scope, ParametersHolder, ProfileImageViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): ProfileImageViewModel {
        return ProfileImageViewModel()
    }
}
