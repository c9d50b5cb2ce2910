/*
 * Creates ParticipantSenderHolder around a sender that Koin resolves from the scope by the type
 * its constructor parameter declares.
 */
package app.di

import app.participantdetail.ParticipantSenderHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParticipantSenderHolderDefinition : Function2<Scope, ParametersHolder, ParticipantSenderHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ParticipantSenderHolder = ParticipantSenderHolder(
        sender = p1.get()
    )
}
