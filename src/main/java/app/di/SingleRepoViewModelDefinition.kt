package app.di

import androidx.lifecycle.ViewModel
import app.selfie2.SelfieActionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SelfieActionViewModel with only the selfie repository; any parameters passed by callers
 * are ignored here.
 */
object SingleRepoViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel = SelfieActionViewModel(
        selfieRepository = p1.get()
    )
}
