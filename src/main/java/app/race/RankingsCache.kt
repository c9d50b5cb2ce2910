package app.race

import app.theme.EventColors
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RankingMeta
import nu.veldezo.shared.data.model.Pagination

/**
 * Container object to keep track of the last loaded participant rankings.
 */
data class RankingsCache(
    val eventId: Long = EventColors.currentEvent?.id ?: -1,
    val rankingId: Long,
    val pagination: Pagination?,
    val meta: RankingMeta?,
    val rankings: List<Participant> = emptyList()
)
