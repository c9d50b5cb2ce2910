/*
 * Creates a ProfileRoleViewModel through its no-argument constructor and ignores both the Koin
 * scope and the parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.setup.ProfileRoleViewModel

object ProfileRoleNoArgViewModel : Function2<Scope, ParametersHolder, ProfileRoleViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): ProfileRoleViewModel {
        return ProfileRoleViewModel()
    }
}
