/*
 * Shows the race's rankings in a RecyclerView. Each row shows the ranking's name, is marked
 * selected and coloured when its position equals selectedPosition, and reports a tap to the click
 * callback. The owner fills rankings and sets selectedPosition. RankingDiffCallback reads rankings
 * as the old list, so rankings must be swapped only after the diff is computed.
 */
package ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpacerTextBinding
import app.theme.EventColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Ranking

/**
 * The rankings of the selected race, side by side; the one at [selectedPosition] is drawn in the
 * event's colour. A tap hands the ranking to [onClick].
 */
class RankingAdapter(private val onClick: (Ranking) -> Unit) : RecyclerView.Adapter<RankingAdapter.RankingViewHolder>() {

    /**
     * A public mutable list that the adapter never watches. Whoever changes its contents must also
     * dispatch the matching notify calls or a DiffUtil result.
     */
    @JvmField val rankings: MutableList<Ranking> = mutableListOf()

    /**
     * -1 matches no position, so every label draws unselected in the color_on_background_40 colour
     * until a position is chosen.
     */
    var selectedPosition = -1

    override fun getItemCount() = rankings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RankingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.horizontal_ranking_item, parent, false))

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) {
        val ranking = rankings[position]
        holder.binding.label.text = ranking.name
        // Both the selected state and the text colour are set on every bind, because a recycled
        // holder keeps the values of the row it last showed.
        holder.binding.label.isSelected = position == selectedPosition
        if (position == selectedPosition) holder.binding.label.setTextColor(EventColors.primaryColor)
        else holder.binding.label.setTextColor(holder.itemView.context.getColor(R.color.color_on_background_40))
        // The listener captures the ranking bound here, so a tap reports this row's ranking even
        // if the list shifts before the tap.
        holder.itemView.setOnClickListener { onClick(ranking) }
    }

    class RankingViewHolder(val binding: SpacerTextBinding) : RecyclerView.ViewHolder(binding.root)
}
