/*
 * Internal definition that wraps a scope-resolved sender in the app.participants2 SenderHolder, a
 * different class from the other SenderHolder types here.
 */
package app.di

import app.participants2.SenderHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParticipantsSenderHolderDefinition : Function2<Scope, ParametersHolder, SenderHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SenderHolder = SenderHolder(
        sender = p1.get()
    )
}
