package app.repository

import nu.veldezo.event_core.data.model.Ranking
import app.theme.EventColors

suspend fun retrieveRankings(repository: RankingRepository, id: Long): List<Ranking> {
    val rankings = repository.rankingService.getRankings(
        id,
        eventId = EventColors.currentEvent?.id ?: -1,
    )
    val rankingIds = rankings.map { it.id }

    // The race's rankings no longer returned are deleted before the rankings are inserted.
    repository.rankingsDao.deleteRankingsNotIn(id, rankingIds)
    repository.rankingsDao.insertAll(rankings)
    return rankings
}
