package app.repository

import app.api.RankingApi
import app.data.dao.ParticipantDao
import app.data.dao.RankingDao
import app.data.dao.RankingFilterDao
import app.data.dao.RankingsCacheDao
import extensions.apiCall
import app.race.RankingsCache
import result.FlowResult
import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * Fetches ranking pages through apiCall and keeps every returned participant in the local
 * participant store.
 */
class RankingRepository(
    private val rankingService: RankingApi,
    private val rankingsDao: RankingDao,
    private val rankingsCacheDao: RankingsCacheDao,
    private val rankingFilterDao: RankingFilterDao,
    private val participantDao: ParticipantDao
) {
    /**
     * Follows a page URL as given; only participants are stored, the ranking cache is left
     * unchanged.
     */
    suspend fun retrieveResultsWithUrl(url: String): FlowResult<RankingPagedCollection> = apiCall {
        rankingService.getRankingsPage(url).also {
            participantDao.saveAll(it.items)
        }
    }

    suspend fun retrieveResults(
        eventId: Long,
        stageId: Long,
        filters: Map<String, String>
    ) = apiCall {
        rankingService.getRankingResults(eventId, stageId, filters = filters).also {
            // Only an unsearched result is cached per stage, so a query never replaces the cached
            // ranking.
            rankingsCacheDao.save(
                RankingsCache(
                    pagination = it.pagination,
                    rankingMeta = it.rankingMeta,
                    participants = it.items,
                    stageId = stageId
                )
            )
            // Participants are saved after the cache entry, and also on every other ranking fetch.
            participantDao.saveAll(it.items)
        }
    }

    suspend fun retrieveResultsForQuery(
        eventId: Long,
        stageId: Long,
        query: String,
        filters: Map<String, String>
    ) = apiCall {
        // Search results update participants but are kept out of the stage cache.
        rankingService.getRankingResults(eventId, stageId, query = query, filters = filters).also {
            participantDao.saveAll(it.items)
        }
    }
}
