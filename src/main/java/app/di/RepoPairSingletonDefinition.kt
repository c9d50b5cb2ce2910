/*
 * Builds NotificationsRepository from a notificationService and a notificationsCacheDao, both
 * resolved from the Koin scope by the types its constructor declares.
 */
package app.di

import app.repository.NotificationsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepoPairSingletonDefinition : Function2<Scope, ParametersHolder, NotificationsRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): NotificationsRepository = NotificationsRepository(
        notificationService = p1.get(),
        notificationsCacheDao = p1.get()
    )
}
