/*
 * Wraps a sender resolved from the Koin scope in the ranking package's SenderHolder, which is the
 * class chosen by the import.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ranking.SenderHolder

object RankingSenderHolderDefinition : Function2<Scope, ParametersHolder, SenderHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SenderHolder = SenderHolder(
        sender = p1.get()
    )
}
