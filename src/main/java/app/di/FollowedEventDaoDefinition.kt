/*
 * Resolves EventDatabase from the Koin scope and returns its followedEventDao(), so this DAO
 * depends on a registered database definition.
 */
package app.di

import app.data.dao.FollowedEventDao
import nu.veldezo.event_core.data.db.EventDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FollowedEventDaoDefinition : Function2<Scope, ParametersHolder, FollowedEventDao> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): FollowedEventDao = p1.get<EventDatabase>().followedEventDao()
}
