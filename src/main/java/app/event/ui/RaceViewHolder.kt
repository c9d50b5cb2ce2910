/*
 * Holds the inflated row binding so RaceAdapter can reach its views.
 */
package app.event.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextImageBinding as ListItemRaceSportBinding

class RaceViewHolder(
    val binding: ListItemRaceSportBinding
) : RecyclerView.ViewHolder(binding.root)
