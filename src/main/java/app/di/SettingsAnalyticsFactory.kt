/*
 * Wraps the scope's AnalyticsSender in the settings package's SenderHolder and ignores the Koin
 * parameters holder.
 */
package app.di

import app.analytics.AnalyticsSender
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings.SenderHolder

object SettingsAnalyticsFactory : Function2<Scope, ParametersHolder, SenderHolder> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): SenderHolder {
        return SenderHolder(_scope.get<AnalyticsSender>())
    }
}
