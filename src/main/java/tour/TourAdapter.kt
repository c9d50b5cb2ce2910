/*
 * Lists tour items, each inflated as an icon-and-text row and filled with the item's image, title
 * and subtitle resources. Callers fill the public items list directly, and the adapter sends no
 * change notifications of its own.
 */
package tour

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding4
import nu.veldezo.event_core.feature.profile.tour.TourItem

class TourAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<TourItem>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as TourViewHolder).binding.run {
            icon.setImageResource(item.imageRes)
            title.setText(item.titleRes)
            subtitle.setText(item.subtitleRes)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = IconTextBinding4.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TourViewHolder(binding)
    }
}
