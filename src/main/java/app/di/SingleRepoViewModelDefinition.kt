/*
 * Creates SelfieActionViewModel with a selfieRepository that Koin resolves from the scope by the
 * constructor parameter's type.
 */
package app.di

import app.selfie2.SelfieActionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleRepoViewModelDefinition : Function2<Scope, ParametersHolder, SelfieActionViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SelfieActionViewModel = SelfieActionViewModel(
        selfieRepository = p1.get()
    )
}
