/*
 * Supplies the app.main AnalyticsTracker, wrapping the unqualified AnalyticsSender binding from
 * the scope; passed parameters are unused.
 */
package app.di

import app.main.AnalyticsTracker
import app.analytics.AnalyticsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryOneDepFifthDefinition: Function2<Scope, ParametersHolder, AnalyticsTracker> = { scope, _ ->
    AnalyticsTracker(
        scope.get(AnalyticsSender::class, null, null),
    )
}
