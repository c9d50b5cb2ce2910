/*
 * Builds the EventRepository from an EventApi, three DAOs (EventDao, MireRiaDao and
 * FavouriteEventsCacheDao) and Moshi, all resolved from the Koin scope.
 */
package app.di

import app.api.EventApi
import com.squareup.moshi.Moshi
import app.data.dao.EventDao
import app.data.dao.MireRiaDao
import app.data.dao.FavouriteEventsCacheDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.EventRepository

object RepositoryFiveDependencySingleton : Function2<Scope, ParametersHolder, EventRepository> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): EventRepository {
        // Arguments follow the constructor's order, and each one needs a definition reachable from
        // this scope or resolution fails.
        return EventRepository(
            _scope.get<EventApi>(),
            _scope.get<EventDao>(),
            _scope.get<MireRiaDao>(),
            _scope.get<FavouriteEventsCacheDao>(),
            _scope.get<Moshi>(),
        )
    }
}
