/*
 * Applies one filter edit to the fragment's view model by publishing a changed copy of the current
 * filter map.
 */
package app.ranking.filter

import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

class OnFilterValueChanged(val fragment: RankingFilterFragment) : Function2<String, String?, Unit> {
    override fun invoke(key: String, value: String?) {
        val viewModel = fragment.viewModel
        val list = viewModel.filters.value?.toMutableMap() ?: mutableMapOf()

        when (value) {
            // A null value removes the key, so {a=1} with (a, null) gives {}.
            null -> list.remove(key)
            else -> list[key] = value
        }

        viewModel.mutableFilters.value = list
    }
}
