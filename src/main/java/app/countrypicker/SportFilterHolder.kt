package app.countrypicker

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SportListBinding
import app.eventfilter.SportAdapter
import app.eventfilter.SportItem
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * The ViewHolder for [SportListBinding]
 *
 * @property binding The ViewBinding for this ViewHolder
 * @property sports The list of sports to display
 * @property onEventFilterSelected The callback for an [EventFilterKey]
 * @param onSportSelected The event listener passed to the [SportAdapter]
 */
class SportFilterHolder(
    val binding: SportListBinding,
    val sports: List<Sport>,
    val onEventFilterSelected: (EventFilterKey) -> Unit,
    onSportSelected: (SportItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter gets the sport-selection callback; onEventFilterSelected is kept on the holder
     * for separate use.
     */
    val sportAdapter = SportAdapter(onSportSelected)

    /**
     * Disables parent-hierarchy animation on the header so expanding it does not animate the
     * surrounding list.
     */
    init {
        binding.sportHeader.layoutTransition.setAnimateParentHierarchy(false)
        // The adapter is attached once here, so later sport data goes through this same adapter
        // instance.
        binding.sportRecycler.adapter = sportAdapter
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
