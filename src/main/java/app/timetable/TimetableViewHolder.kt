/*
 * Wraps one inflated row binding so TimetableAdapter can reach its views.
 */
package app.timetable

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding as ItemTimetableBinding

class TimetableViewHolder(
    val binding: ItemTimetableBinding
) : RecyclerView.ViewHolder(binding.root)
