/*
 * Builds Analytics with a sender that is resolved from the Koin scope by the type of its
 * constructor parameter.
 */
package app.di

import app.following.Analytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FollowingAnalyticsDefinition : Function2<Scope, ParametersHolder, Analytics> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): Analytics = Analytics(
        sender = p1.get()
    )
}
