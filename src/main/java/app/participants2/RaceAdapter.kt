/*
 * Shows the race filter list and colors the selected race. Entries come from races, the selection
 * from selectedRaceId, and a tap hands the race at the tapped position to onItemClick. An id of -1
 * marks the all-participants entry, whose label comes from a string resource.
 */
package app.participants2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import views.colorResOf as resolveThemeColor
import androidx.core.content.ContextCompat
import app.databinding.TitleSpaceBinding
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Race

class RaceAdapter(private val onItemClick: (Race) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField val races = mutableListOf<Race>()
    /**
     * Starts at -1, so the all-participants entry is highlighted until another race is chosen.
     */
    @JvmField var selectedRaceId: Long? = -1L

    override fun getItemCount(): Int = races.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val race = races[position]
        if (viewHolder is RaceViewHolder) {
            // A null selectedRaceId matches no race, so every label gets the inactive color.
            val active = selectedRaceId == race.id
            val last = races.lastIndex == position
            if (race.id == -1L) {
                viewHolder.binding.label.text = viewHolder.binding.root.resources.getText(R.string.ranking_all_participants_item)
            } else {
                viewHolder.binding.label.text = race.name
            }
            viewHolder.binding.label.setTextColor(
                if (active) {
                    EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                        ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
                } else {
                    viewHolder.binding.root.resolveThemeColor(R.attr.subtitleTextColor)
                },
            )
            // The spacer separates entries, so it is hidden after the final one.
            viewHolder.binding.spacer.visibility = if (last) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reads races at click time, so the callback follows later list changes.
        val clickHandler: (Int) -> Unit = { position ->
            onItemClick(races[position])
        }
        val binding = TitleSpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RaceViewHolder(binding, clickHandler)
    }
}
