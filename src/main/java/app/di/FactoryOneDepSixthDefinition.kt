/*
 * Builds the events.list Analytics, chosen by import over other Analytics classes, around the
 * scope's AnalyticsSender.
 */
package app.di

import events.list.Analytics
import app.analytics.AnalyticsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryOneDepSixthDefinition: Function2<Scope, ParametersHolder, Analytics> = { scope, _ ->
    Analytics(
        scope.get(AnalyticsSender::class, null, null),
    )
}
