/*
 * Fetches rankings and ranking results from the API and mirrors them into local stores. Each
 * result fetch stores the returned items as participants. Only retrieveResults also caches the
 * page, keyed by stage id, so getRankingsCache can serve it later. saveRankings keeps a race's
 * local rankings in step with a given list.
 */
package app.repository

import app.api.RankingApi
import app.data.dao.ParticipantDao
import app.data.dao.RankingDao
import app.data.dao.RankingFilterDao
import app.data.dao.RankingsCacheDao
import app.extensions.apiCall
import app.race.RankingsCache
import app.theme.EventColors
import nu.veldezo.event_core.data.model.Ranking
import app.data2.Resource as FlowResult
import nu.veldezo.event_core.data.model.RankingPagedCollection

class RankingRepository(
    val rankingService: RankingApi,
    val rankingsDao: RankingDao,
    val rankingsCacheDao: RankingsCacheDao,
    val rankingFilterDao: RankingFilterDao,
    val participantDao: ParticipantDao
) {
    suspend fun retrieveResultsWithUrl(url: String): FlowResult<RankingPagedCollection> = apiCall {
        rankingService.getRankingsPage(url).also {
            participantDao.storeParticipants(it.items)
        }
    }

    suspend fun retrieveResults(
        eventId: Long,
        stageId: Long,
        filters: Map<String, String>
    ) = apiCall {
        rankingService.getRankingResults(eventId, stageId, options = filters).also {
            // The cache row takes the stage id as its rankingId, matching the rankingId that
            // getRankingsCache looks up.
            rankingsCacheDao.save(
                RankingsCache(
                    rankingId = stageId,
                    pagination = it.pagination,
                    meta = it.rankingMeta,
                    rankings = it.items
                )
            )
            participantDao.storeParticipants(it.items)
        }
    }

    suspend fun retrieveResultsForQuery(
        eventId: Long,
        stageId: Long,
        query: String?,
        filters: Map<String, String>
    ) = apiCall {
        // Query results are not cached, so a search does not overwrite the stage's cached page.
        rankingService.getRankingResults(eventId, stageId, query = query, options = filters).also {
            participantDao.storeParticipants(it.items)
        }
    }

    suspend fun getRankingsCache(rankingId: Long, eventId: Long) = rankingsCacheDao.getRanking(rankingId, eventId)

    suspend fun retrieveRankings(raceId: Long, eventId: Long = EventColors.currentEvent?.id ?: -1) = apiCall {
        rankingService.getRankings(raceId, eventId)
    }

    /** Stores the rankings of the race and drops those it no longer has. */
    suspend fun saveRankings(raceId: Long, rankings: List<Ranking>) {
        rankingsDao.insertAll(rankings)
        // Runs after the insert, keeping the ids just stored and removing the race's other
        // rankings.
        rankingsDao.deleteRankingsNotIn(raceId, rankings.map { it.id })
    }
}
