/*
 * Builds a ParticipantsRepository from a ParticipantApi, the ParticipantDao and the
 * LivePassingDao, all resolved from the Koin scope in constructor order; a missing definition for
 * any one of them makes resolution fail.
 */
package app.di

import app.api.ParticipantApi
import app.data.dao.LivePassingDao
import app.data.dao.ParticipantDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.ParticipantsRepository

object ParticipantsThreeDependencySingleton : Function2<Scope, ParametersHolder, ParticipantsRepository> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): ParticipantsRepository {
        return ParticipantsRepository(
            _scope.get<ParticipantApi>(),
            _scope.get<ParticipantDao>(),
            _scope.get<LivePassingDao>(),
        )
    }
}
