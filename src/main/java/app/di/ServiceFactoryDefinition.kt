/*
 * Constructs TimetableAnalytics with a sender resolved from the Koin scope, and the requested type
 * is inferred from the constructor parameter.
 */
package app.di

import app.timetable.TimetableAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryDefinition : Function2<Scope, ParametersHolder, TimetableAnalytics> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): TimetableAnalytics = TimetableAnalytics(
        sender = p1.get()
    )
}
