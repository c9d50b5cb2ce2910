/*
 * Koin definition building ArticleAnalytics with one dependency resolved from the container.
 */
package app.di

import org.koin.core.definition.Definition
import article.ArticleAnalytics

val RepositoryFactoryDefinition: Definition<ArticleAnalytics> = {
    ArticleAnalytics(
        get()
    )
}
