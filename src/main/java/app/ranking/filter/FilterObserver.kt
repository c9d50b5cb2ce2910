/*
 * One Observer class serves every source of the ranking filter screen, branching on a kind fixed
 * at construction. Values arrive as Any? and are cast per kind, so each instance must be
 * registered on a source of the matching type. Save builds a RankingFilter from the ranking id,
 * the current event id (each -1 when absent) and the chosen values.
 */
package app.ranking.filter

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import app.theme.EventColors
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

/**
 * The filter screen's observers, by [kind]: 0 the stored filter is read (saving allowed), 1 the
 * fields, 2 their values, 3 loading, 4 save tapped (the filter is stored for the ranking and the
 * screen closes), 5 close tapped, 6 reset tapped (all values cleared).
 */
class FilterObserver(val fragment: RankingFilterFragment, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val viewModel = fragment.viewModel
        when (kind) {
            // Only an exact true enables the button; false and null disable it.
            0 -> fragment.binding.secondaryButton.isEnabled = value == true
            1 -> fragment.adapter.setOptions(value as List<FilterOption>)
            2 -> fragment.adapter.setValues(value as Map<String, String>)
            // Null counts as not loading, so the button stays enabled.
            3 -> fragment.binding.textActionButton.isEnabled = value != true
            4 -> if (value == true) {
                viewModel.mutableSaving.value = false
                val filters = viewModel.filters.value.orEmpty()
                viewModel.analytics.sender.send(AnalyticsEvent("ranking_filters_save", AnalyticsEvent.General()))
                viewModel.storeFilter(
                    RankingFilter(viewModel.rankingId.value ?: -1L, EventColors.currentEvent?.id ?: -1L, filters.values.joinToString(", "), filters)
                )
                fragment.findNavController().navigateUp()
            }
            5 -> fragment.findNavController().navigateUp()
            6 -> if (value == true) {
                viewModel.mutableTextAction.value = false
                viewModel.mutableFilters.value = emptyMap()
            }
        }
    }
}
