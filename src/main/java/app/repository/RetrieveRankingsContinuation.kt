package app.repository

import nu.veldezo.event_core.data.model.Ranking
import app.theme.EventColors

suspend fun retrieveRankings(repository: RankingRepository, id: Long): List<Ranking> {
    val rankings = repository.rankingService.getRankings(
        id,
        eventId = EventColors.currentEvent?.id ?: -1,
    )
    val rankingIds = rankings.map { it.id }

    // The id list for this event is replaced before the rankings are inserted, so rankings no
    // longer returned drop out of the event.
    repository.rankingsDao.replaceIdsForEvent(id, rankingIds)
    repository.rankingsDao.insertAll(rankings)
    return rankings
}
