/*
 * Builds LivePassingRepository from a LivePassingDao and a LivePassingApi, both resolved by type
 * from the scope; the DAO goes first.
 */
package app.di

import app.api.LivePassingApi
import app.data.dao.LivePassingDao
import app.repository.LivePassingRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val SingleTwoDepDefinition: Function2<Scope, ParametersHolder, LivePassingRepository> = { scope, _ ->
    LivePassingRepository(
        scope.get(LivePassingDao::class, null, null),
        scope.get(LivePassingApi::class, null, null),
    )
}
