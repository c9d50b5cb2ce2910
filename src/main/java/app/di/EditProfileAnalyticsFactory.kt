/*
 * Wraps the scope's AnalyticsSender in the edit-profile Analytics class and does not read the Koin
 * parameters holder.
 */
package app.di

import app.analytics.AnalyticsSender
import app.settings.editprofile.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EditProfileAnalyticsFactory : Function2<Scope, ParametersHolder, Analytics> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): Analytics {
        return Analytics(_scope.get<AnalyticsSender>())
    }
}
