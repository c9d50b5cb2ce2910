package app.di

import ranking.RankingViewModel

/**
 * RankingViewModel takes no dependencies, so nothing is resolved.
 */
val EmptyViewModelDefinition: Definition<RankingViewModel> = {
    RankingViewModel()
}
