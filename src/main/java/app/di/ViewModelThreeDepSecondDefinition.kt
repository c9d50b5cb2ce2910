/*
 * Builds SplashViewModel from the EventRepository, the ConfigBridge and the splash EventAnalytics,
 * the same type FactoryOneDepFourthDefinition produces, each resolved from the scope.
 */
package app.di

import config.ConfigBridge
import app.repository.EventRepository
import splash.EventAnalytics
import splash.SplashViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelThreeDepSecondDefinition: Function2<Scope, ParametersHolder, SplashViewModel> = { scope, _ ->
    SplashViewModel(
        scope.get(EventRepository::class, null, null),
        scope.get(ConfigBridge::class, null, null),
        scope.get(EventAnalytics::class, null, null),
    )
}
