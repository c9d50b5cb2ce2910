/*
 * Builds a GlobalCacheHelper from seven repositories resolved out of the Koin scope: profile,
 * timeline, race, participants, ranking, notifications and contact.
 */
package app.di

import app.cache.GlobalCacheHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.ContactRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RankingRepository
import app.repository.RaceRepository
import app.repository.TimelineRepository

object SevenDependencySingleton : Function2<Scope, ParametersHolder, GlobalCacheHelper> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): GlobalCacheHelper {
        // Resolution runs in argument order, so a missing definition for an earlier repository
        // fails before later ones are requested, and the order must match the constructor.
        return GlobalCacheHelper(
            _scope.get<ProfileRepository>(),
            _scope.get<TimelineRepository>(),
            _scope.get<RaceRepository>(),
            _scope.get<ParticipantsRepository>(),
            _scope.get<RankingRepository>(),
            _scope.get<NotificationsRepository>(),
            _scope.get<ContactRepository>(),
        )
    }
}
