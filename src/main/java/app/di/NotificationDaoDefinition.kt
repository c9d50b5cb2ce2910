/*
 * Obtains NotificationDao through the EventDatabase resolved from the Koin scope, so a missing
 * database definition makes this lookup throw.
 */
package app.di

import app.data.dao.NotificationDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotificationDaoDefinition : Function2<Scope, ParametersHolder, NotificationDao> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): NotificationDao = p1.get<EventDatabase>().notificationDao()
}
