/*
 * Builds a TimelineRepository from the TimelineDao and the TimelineApi resolved from the Koin
 * scope, in that order, so both must be resolvable there.
 */
package app.di

import app.api.TimelineApi
import app.data.dao.TimelineDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.TimelineRepository

object PairDependencySingleton : Function2<Scope, ParametersHolder, TimelineRepository> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): TimelineRepository {
        return TimelineRepository(
            _scope.get<TimelineDao>(),
            _scope.get<TimelineApi>(),
        )
    }
}
