/*
 * Wraps the scope's AnalyticsSender in the start-number Analytics class, which has the same simple
 * name as the edit-profile one.
 */
package app.di

import app.analytics.AnalyticsSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.startnumber.Analytics

object StartNumberAnalyticsFactory : Function2<Scope, ParametersHolder, Analytics> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): Analytics {
        return Analytics(_scope.get<AnalyticsSender>())
    }
}
