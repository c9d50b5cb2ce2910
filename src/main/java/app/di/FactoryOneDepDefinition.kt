/*
 * Supplies a QrCodeAnalytics built around the AnalyticsSender resolved from the calling scope;
 * creation parameters are ignored.
 */
package app.di

import app.profile.qr.QrCodeAnalytics
import app.analytics.AnalyticsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryOneDepDefinition: Function2<Scope, ParametersHolder, QrCodeAnalytics> = { scope, _ ->
    QrCodeAnalytics(
        scope.get(AnalyticsSender::class, null, null),
    )
}
