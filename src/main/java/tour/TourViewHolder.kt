/*
 * Keeps the icon-and-text row binding so the tour adapter can fill its views.
 */
package tour

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding4

class TourViewHolder(val binding: IconTextBinding4) : RecyclerView.ViewHolder(binding.root)
