/*
 * Supplies a SenderWrapper holding the AnalyticsSender resolved from the scope, with no qualifier
 * and no parameters.
 */
package app.di

import app.selfie.SenderWrapper
import app.analytics.AnalyticsSender
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryOneDepThirdDefinition: Function2<Scope, ParametersHolder, SenderWrapper> = { scope, _ ->
    SenderWrapper(
        scope.get(AnalyticsSender::class, null, null),
    )
}
