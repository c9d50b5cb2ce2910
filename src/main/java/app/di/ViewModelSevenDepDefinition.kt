/*
 * Assembles MainViewModel from five repositories, a GlobalCacheHelper and the app.main
 * AnalyticsTracker, each resolved from the scope by type with no qualifier.
 */
package app.di

import app.cache.GlobalCacheHelper
import app.main.AnalyticsTracker
import app.main.MainViewModel
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.PushTokenRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Resolution runs in argument order, so a missing binding fails at the first unresolved one;
 * AnalyticsTracker here is the app.main class that FactoryOneDepFifthDefinition builds.
 */
val ViewModelSevenDepDefinition: Function2<Scope, ParametersHolder, MainViewModel> = { scope, _ ->
    MainViewModel(
        scope.get(PushTokenRepository::class, null, null),
        scope.get(ProfileRepository::class, null, null),
        scope.get(ParticipantsRepository::class, null, null),
        scope.get(EventRepository::class, null, null),
        scope.get(GlobalCacheHelper::class, null, null),
        scope.get(NotificationsRepository::class, null, null),
        scope.get(AnalyticsTracker::class, null, null),
    )
}
