/*
 * Binds each Race to a text-and-image row: a sport-tinted icon, the race name as subtitle and the
 * formatted distance as title. RaceDiffCallback compares this adapter's races, as the old state,
 * with a new list.
 */
package app.event.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextImageBinding as ListItemRaceSportBinding
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport

class RaceAdapter : RecyclerView.Adapter<RaceViewHolder>() {

    /**
     * This list is public and mutable, and it is read as the old list during a diff, so replace
     * its contents only after the diff is calculated.
     */
    val races: MutableList<Race> = mutableListOf()

    override fun getItemCount(): Int {
        return races.size
    }

    override fun onBindViewHolder(holder: RaceViewHolder, position: Int) {
        val race = races[position]

        // For UNKNOWN, takeIf yields null and the whole tint block is skipped.
        race.sport.takeIf { it != Sport.UNKNOWN }?.getColor(holder.itemView.context)?.let { color ->
            // Use the sport color as the background tint
            holder.binding.icon.backgroundTintList =
                ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 30))
            holder.binding.icon.setImageResource(race.sport.iconRes)
            holder.binding.icon.imageTintList =
                ColorStateList.valueOf(color)
        }

        // Hide the icon if the sport is unknown
        holder.binding.icon.isInvisible = race.sport == Sport.UNKNOWN

        // Set the subtitle text using the race name
        holder.binding.subtitleText.text = race.name

        // Set the title text using the formatted distance
        holder.binding.titleText.text = race.formatDistance(holder.binding.root.context, true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RaceViewHolder {
        // Passing false for attachment lets RecyclerView add the view itself.
        val binding =
            ListItemRaceSportBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return RaceViewHolder(binding)
    }
}
