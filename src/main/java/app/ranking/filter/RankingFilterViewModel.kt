/*
 * Holds the ranking filter screen's state: loading and saving flags, the filter options, and the
 * chosen filter values by key. The value map follows rankingId through a switchMap and can also be
 * written directly. storeFilter saves through the repository's filter DAO, and onActionClick sends
 * one close event.
 */
package app.ranking.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.ActionHandler
import app.eventfilter.MediatorSourceLambda
import app.extensions.mirrorBoolean
import app.livedata.MutableLiveEvent
import app.functions.RankingIdSwitchMap
import app.repository.RankingRepository
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.RankingFilter

class RankingFilterViewModel(
    val repository: RankingRepository,
    val analytics: AnalyticsTracker
) : ActionHandler() {

    private val mutableLoading = MutableLiveData<Boolean>()
    override val loading = mutableLoading.mirrorBoolean()

    @JvmField val mutableSaving = MutableLiveData<Boolean>()
    val saving: LiveData<Boolean> = mutableSaving.mirrorBoolean()

    private val mutableFilterOptions: MutableLiveData<List<FilterOption>> = MutableLiveData()
    /**
     * This is the same object as mutableFilterOptions, so a write through either one reaches
     * filterItems.
     */
    val filterOptions = mutableFilterOptions

    val rankingId = MutableLiveData<Long>()

    /**
     * This is fed by the source added in init and is also written directly, for example by
     * OnFilterValueChanged.
     */
    val mutableFilters = MediatorLiveData<Map<String, String>>()
    val filters: LiveData<Map<String, String>> = mutableFilters

    init {
        // Each new rankingId replaces the previous source with the one RankingIdSwitchMap returns.
        // As a MediatorLiveData source, it is observed only while filters has active observers.
        mutableFilters.addSource(
            Transformations.switchMap(rankingId, RankingIdSwitchMap(this)),
            MediatorSourceLambda(mutableFilters, 3)
        )
    }

    /** Taps on the text button (reset the filters). */
    @JvmField val mutableTextAction = MutableLiveData<Boolean>()

    /** Taps on the action button (close the screen). */
    @JvmField val closeEvent = MutableLiveEvent<Unit>()

    fun onActionClick() {
        closeEvent.setValue(Unit)
    }

    fun storeFilter(filter: RankingFilter) {
        // The insert runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            repository.rankingFilterDao.insertFilter(filter)
        }
    }

    /** The filter fields in their display order. */
    val filterItems: LiveData<List<FilterOption>> = filterOptions.map { it.sortedWith(FilterOptionComparator()) }

    /** True once the ranking's stored filter (or none) has been read, so it can be changed and saved. */
    val ready: LiveData<Boolean> = filters.map { true }
}
