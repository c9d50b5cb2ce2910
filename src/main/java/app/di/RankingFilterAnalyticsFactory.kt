/*
 * Wraps the scope's AnalyticsSender in the ranking filter's AnalyticsTracker and ignores the
 * parameters passed to the definition.
 */
package app.di

import app.analytics.AnalyticsSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ranking.filter.AnalyticsTracker

object RankingFilterAnalyticsFactory : Function2<Scope, ParametersHolder, AnalyticsTracker> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): AnalyticsTracker {
        return AnalyticsTracker(_scope.get<AnalyticsSender>())
    }
}
