/*
 * Wraps a sender resolved from the Koin scope in the app.notifications SenderHolder, and the
 * sender is matched by its constructor parameter type.
 */
package app.di

import app.notifications.SenderHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationsSenderHolderDefinition : Function2<Scope, ParametersHolder, SenderHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SenderHolder = SenderHolder(
        sender = p1.get()
    )
}
