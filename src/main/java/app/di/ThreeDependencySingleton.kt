/*
 * Builds a RaceRepository from a RaceApi, the RaceDao and the PoiCacheDao, resolved from the Koin
 * scope in constructor order; parameters go unused.
 */
package app.di

import app.api.RaceApi
import app.data.dao.PoiCacheDao
import app.data.dao.RaceDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.RaceRepository

object ThreeDependencySingleton : Function2<Scope, ParametersHolder, RaceRepository> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): RaceRepository {
        return RaceRepository(
            _scope.get<RaceApi>(),
            _scope.get<RaceDao>(),
            _scope.get<PoiCacheDao>(),
        )
    }
}
