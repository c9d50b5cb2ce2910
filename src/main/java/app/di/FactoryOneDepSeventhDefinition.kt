/*
 * Builds TimelineAnalytics from the scope's unqualified AnalyticsSender; resolution fails if no
 * such binding is registered.
 */
package app.di

import app.timeline.TimelineAnalytics
import app.analytics.AnalyticsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryOneDepSeventhDefinition: Function2<Scope, ParametersHolder, TimelineAnalytics> = { scope, _ ->
    TimelineAnalytics(
        scope.get(AnalyticsSender::class, null, null),
    )
}
