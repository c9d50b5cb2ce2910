/*
 * Creates an AnalyticsSender around FirebaseAnalytics.getInstance for the scope's Android
 * application; androidApplication() fails unless Koin was started with an Android context.
 */
package app.di

import app.analytics.AnalyticsSender
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseAnalyticsSingleton : Function2<Scope, ParametersHolder, AnalyticsSender> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): AnalyticsSender {
        return AnalyticsSender(FirebaseAnalytics.getInstance(_scope.androidApplication()))
    }
}
