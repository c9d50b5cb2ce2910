/*
 * Koin definition that creates a RankingViewModel, which takes no dependencies.
 */
package app.di

import org.koin.core.definition.Definition
import ranking.RankingViewModel

val EmptyViewModelDefinition: Definition<RankingViewModel> = {
    RankingViewModel()
}
