package app.di

import app.ixlavia.Analytics
import app.analytics.AnalyticsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the app.ixlavia Analytics, wrapping the shared AnalyticsSender; creation parameters
 * are ignored.
 */
val FactoryOneDepSecondDefinition: Function2<Scope, ParametersHolder, Analytics> = { scope, _ ->
    Analytics(
        scope.get(AnalyticsSender::class, null, null),
    )
}
