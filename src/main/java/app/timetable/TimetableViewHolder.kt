package app.timetable

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTimetableBinding

/**
 * Holds the bound timetable row views.
 */
class TimetableViewHolder(
    val binding: ItemTimetableBinding
) : RecyclerView.ViewHolder(binding.root)
