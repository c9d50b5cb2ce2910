package app.di

import sponsor.SponsorAnalytics

/**
 * Builds SponsorAnalytics from its one resolved dependency.
 */
val EventFactoryDefinition: Definition<SponsorAnalytics> = {
    SponsorAnalytics(
        get()
    )
}
