/*
 * Builds RankingRepository from one API and four DAOs, each resolved from the scope by type with
 * no qualifier or parameters.
 */
package app.di

import app.api.RankingApi
import app.data.dao.ParticipantDao
import app.data.dao.RankingDao
import app.data.dao.RankingFilterDao
import app.data.dao.RankingsCacheDao
import app.repository.RankingRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Arguments are positional, so their order must match the RankingRepository constructor exactly.
 */
val SingleFiveDepDefinition: Function2<Scope, ParametersHolder, RankingRepository> = { scope, _ ->
    RankingRepository(
        scope.get(RankingApi::class, null, null),
        scope.get(RankingDao::class, null, null),
        scope.get(RankingsCacheDao::class, null, null),
        scope.get(RankingFilterDao::class, null, null),
        scope.get(ParticipantDao::class, null, null),
    )
}
