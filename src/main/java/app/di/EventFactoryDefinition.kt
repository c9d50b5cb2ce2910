/*
 * Koin definition building SponsorAnalytics with one dependency resolved from the container.
 */
package app.di

import org.koin.core.definition.Definition
import sponsor.SponsorAnalytics

val EventFactoryDefinition: Definition<SponsorAnalytics> = {
    SponsorAnalytics(
        get()
    )
}
