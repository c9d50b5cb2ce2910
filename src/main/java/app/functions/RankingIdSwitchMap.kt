/*
 * Maps a ranking id to a live view of that ranking's stored filter, read through the view model's
 * repository.
 */
package app.functions

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import app.ranking.filter.RankingFilterViewModel
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * Switches the filter screen to the stored filter of the ranking with the given id.
 */
class RankingIdSwitchMap(private val viewModel: RankingFilterViewModel) : Function<Long, LiveData<RankingFilter>> {
    /**
     * Each call returns a new observable from the DAO for this id; observers of it see the stored
     * filter and its later changes.
     */
    override fun apply(rankingId: Long): LiveData<RankingFilter> =
        viewModel.repository.rankingFilterDao.observeFilter(rankingId)
}
