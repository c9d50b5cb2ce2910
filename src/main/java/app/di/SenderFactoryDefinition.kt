package app.di

import org.koin.core.definition.Definition
import app.explore.ExploreAnalytics

/**
 * Builds ExploreAnalytics from its one resolved dependency.
 */
val SenderFactoryDefinition: Definition<ExploreAnalytics> = {
    ExploreAnalytics(
        get()
    )
}
