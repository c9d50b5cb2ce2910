/*
 * Wraps the scope's AnalyticsSender in the profile package's SenderHolder; other files build
 * differently packaged SenderHolder types the same way.
 */
package app.di

import app.analytics.AnalyticsSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.SenderHolder

object ProfileAnalyticsFactory : Function2<Scope, ParametersHolder, SenderHolder> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): SenderHolder {
        return SenderHolder(_scope.get<AnalyticsSender>())
    }
}
