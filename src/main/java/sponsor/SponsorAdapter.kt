/*
 * Shows each sponsor as an image in a RecyclerView and reports taps by sponsor. The owner fills
 * the public sponsors list and dispatches changes itself; each row's holder maps a tapped position
 * back to an entry of that list.
 */
package sponsor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.load
import app.databinding.ImageBinding
import nu.veldezo.event_core.data.model.Sponsor

class SponsorAdapter(val onItemClick: (Sponsor) -> Unit) : RecyclerView.Adapter<SponsorViewHolder>() {

    val sponsors = mutableListOf<Sponsor>()

    override fun getItemCount() = sponsors.size

    override fun onBindViewHolder(holder: SponsorViewHolder, position: Int) {
        with(holder.binding) {

            // Clear the image view
            imageView.clear()
            // Removing the old drawable before loading stops a recycled row from briefly showing
            // the previous sponsor's image while the new one loads.
            imageView.setImageDrawable(null)

            // Set the sponsor image
            imageView.load(sponsors[position].imageUrl)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = SponsorViewHolder(
        ImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
    ) { onItemClick(sponsors[it]) }
}
