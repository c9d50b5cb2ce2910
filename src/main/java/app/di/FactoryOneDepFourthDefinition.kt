/*
 * Supplies the splash EventAnalytics around the default AnalyticsSender binding; the lambda never
 * reads its ParametersHolder argument.
 */
package app.di

import splash.EventAnalytics
import app.analytics.AnalyticsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryOneDepFourthDefinition: Function2<Scope, ParametersHolder, EventAnalytics> = { scope, _ ->
    EventAnalytics(
        scope.get(AnalyticsSender::class, null, null),
    )
}
