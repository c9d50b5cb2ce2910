/*
 * Builds PushTokenRepository from two scope lookups, pushTokenService and configBridge, each
 * resolved by the type its constructor parameter declares.
 */
package app.di

import app.repository.PushTokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PushTokenRepositoryDefinition : Function2<Scope, ParametersHolder, PushTokenRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PushTokenRepository = PushTokenRepository(
        pushTokenService = p1.get(),
        configBridge = p1.get()
    )
}
