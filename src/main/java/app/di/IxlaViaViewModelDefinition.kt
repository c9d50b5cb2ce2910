package app.di

import app.ixlavia.IxlaViaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds IxlaViaViewModel from the participant repository and analytics, both resolved by type
 * from the scope.
 */
object IxlaViaViewModelDefinition : Function2<Scope, ParametersHolder, IxlaViaViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): IxlaViaViewModel = IxlaViaViewModel(
        participantsRepository = p1.get(),
        analytics = p1.get()
    )
}
