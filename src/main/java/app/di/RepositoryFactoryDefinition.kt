package app.di

import article.ArticleAnalytics

/**
 * Builds ArticleAnalytics from its one resolved dependency.
 */
val RepositoryFactoryDefinition: Definition<ArticleAnalytics> = {
    ArticleAnalytics(
        get()
    )
}
