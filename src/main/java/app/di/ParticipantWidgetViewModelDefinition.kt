package app.di

import androidx.lifecycle.ViewModel
import app.widget.observers.ParticipantWidgetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ParticipantWidgetViewModel with only the participants repository; any parameters passed
 * by callers are ignored here.
 */
object ParticipantWidgetViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ViewModel = ParticipantWidgetViewModel(
        participantsRepository = p1.get()
    )
}
