/*
 * Builds ParticipantWidgetViewModel with a participantsRepository resolved from the Koin scope,
 * and Koin infers the requested type from the constructor parameter.
 */
package app.di

import app.widget.observers.ParticipantWidgetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParticipantWidgetViewModelDefinition : Function2<Scope, ParametersHolder, ParticipantWidgetViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ParticipantWidgetViewModel = ParticipantWidgetViewModel(
        participantsRepository = p1.get()
    )
}
