package app.di

import app.explore.ExploreAnalytics

/**
 * Builds ExploreAnalytics from its one resolved dependency.
 */
val SenderFactoryDefinition: Definition<ExploreAnalytics> = {
    ExploreAnalytics(
        get()
    )
}
