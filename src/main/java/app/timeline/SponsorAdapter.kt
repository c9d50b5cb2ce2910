package app.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBaseBinding as ItemTimelineSponsorBinding
import app.listitems.BasicViewHolder
import coil.load
import nu.veldezo.event_core.data.model.Sponsor

/**
 * Shows sponsor logos, optionally with a category title and divider.
 */
class SponsorAdapter(
    /**
     * Whether to show the sponsor titles.
     * Set to false to only show the sponsor logos.
     */
    private val showTitles: Boolean = true,

    private val onSponsorClick: (Sponsor) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updateSponsors.
     */
    private val sponsors = mutableListOf<Sponsor>()

    override fun getItemCount(): Int {
        return sponsors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sponsor = sponsors[position]

        if (holder is BasicViewHolder) {
            with(holder.binding) {
                // Image
                image.load(sponsor.imageUrl)

                // Text
                title.text = sponsor.category

                // Title and divider are only shown when titles are enabled
                title.isVisible = showTitles
                titleDivider.isVisible = showTitles
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Looks up the sponsor when clicked, so the lambda stays valid after updateSponsors.
        val onItemClick: (Int) -> Unit = {
            onSponsorClick.invoke(sponsors[it])
        }

        return BasicViewHolder(
            ItemTimelineSponsorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onItemClick
        )
    }

    /**
     * Replace the sponsors with the provided list and dispatch the changes
     */
    fun updateSponsors(list: List<Sponsor>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return sponsors.size
            }

            override fun getNewListSize(): Int {
                return list.size
            }

            // No item ever matches, so every update removes all old rows and inserts all new ones,
            // rebinding every sponsor.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int,
            ): Boolean {
                return false
            }
        }
        // Calculated while sponsors still holds the old list; clearing first would make the old
        // size zero.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        sponsors.clear()
        sponsors.addAll(list)

        diffResult.dispatchUpdatesTo(this)
    }
}

/** The sponsor card's logo and title divider under the names this adapter binds them by. */
private val ItemTimelineSponsorBinding.image get() = icon
private val ItemTimelineSponsorBinding.titleDivider get() = divider
