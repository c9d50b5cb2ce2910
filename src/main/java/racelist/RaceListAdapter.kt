/*
 * Shows races in a RecyclerView and reports a tapped race through onRaceClick. setRaces swaps both
 * the list and the selected id. DiffUtil then tells the adapter which rows moved, appeared,
 * vanished or changed.
 */
package racelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.util.formatDateTime
import java.time.format.FormatStyle
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.setOnItemClickListener

/**
 * The event's races in the race picker (list_item_race): name and distance, start time, and a
 * check on the selected race.
 */
class RaceListAdapter(private val onRaceClick: (Race) -> Unit) : RecyclerView.Adapter<RaceListAdapter.RaceViewHolder>() {

    val races = mutableListOf<Race>()

    /**
     * -1 matches no race, so no row is checked.
     */
    var selectedRaceId: Long = -1L

    /** Shows [newRaces], with [selected] marked. */
    fun setRaces(newRaces: List<Race>, selected: Long) {
        // The diff must be worked out before races is cleared, because the callback reads that
        // same list as the old one.
        val diff = DiffUtil.calculateDiff(RaceListDiffCallback(races, newRaces))
        selectedRaceId = selected
        races.clear()
        races.addAll(newRaces)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = races.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RaceViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_race, parent, false)
    ).apply { setOnItemClickListener { position -> onRaceClick(races[position]) } }

    override fun onBindViewHolder(holder: RaceViewHolder, position: Int) {
        val race = races[position]
        holder.binding.run {
            titleView.text = root.context.getString(
                R.string.race_name_and_distance, race.name, race.formatDistance(root.context, true)
            )
            subtitleView.text = formatDateTime(race.start, FormatStyle.SHORT)
            badgeView.setImageResource(race.sport.iconRes)
            imageView.isVisible = race.id == selectedRaceId
            // Every row but the last has a divider; with three races, the row at position 2 has
            // none.
            divider.isVisible = position != races.lastIndex
        }
    }

    class RaceViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Races are the same when their ids are. */
    class RaceListDiffCallback(private val old: List<Race>, private val new: List<Race>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        /**
         * Equal ids make two rows the same item, so a renamed race is updated in place;
         * areContentsTheSame then decides by equals whether the row needs rebinding.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition].id == new[newItemPosition].id
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
    }
}
