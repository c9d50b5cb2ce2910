/*
 * Shows a participant's start time, a header row and then one row per split in a single mixed
 * list. getItemViewType maps each element's class to 0, 1 or 2, and onCreateViewHolder picks the
 * matching holder. onBindViewHolder fills split and start time rows; the header holder is left as
 * inflated. submitSplits rebuilds the whole list and lets DiffUtil report the changes.
 */
package app.participantdetail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SplitBinding as ItemSplitBinding
import app.databinding.InfoRowsBinding as ItemSplitHeaderBinding
import app.databinding.SingleTextBinding4 as ItemSplitStartTimeBinding
import app.theme.EventColors
import app.util.formatTime
import java.time.ZonedDateTime
import kotlin.math.roundToInt
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Split

class SplitAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds mixed elements: a ZonedDateTime start time, a String marking the header, and Split
     * rows.
     */
    private val splits = mutableListOf<Any>()

    override fun getItemCount(): Int {
        return splits.size
    }

    /**
     * The order of checks decides the type; any other class gives -1, which onCreateViewHolder
     * handles with the header holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            splits[position] is String -> 0
            splits[position] is Split -> 1
            splits[position] is ZonedDateTime -> 2
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = splits[position]

        when (holder) {
            is SplitViewHolder -> {
                val split = (item as Split)

                holder.binding.split = split
                // The percentage is rounded to the nearest int, so 42.6 shows as 43.
                holder.binding.progressBar.progress = split.percentage.roundToInt()
            }
            is StartTimeViewHolder -> {
                // Text colour is set on every bind from the current event's primary colour,
                // falling back to colorPrimary.
                val startTime = item as ZonedDateTime

                holder.binding.label.setTextColor(
                    EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) } ?: ContextCompat.getColor(
                        EventColors.context,
                        R.color.colorPrimary
                    )
                )
                holder.binding.label.text = holder.itemView.context.getString(
                    R.string.participant_detail_statistics_start_time,
                    formatTime(startTime)
                )
            }
        }
    }

    /**
     * Type 0 and any unknown type both produce a DetailViewHolder with the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SplitViewHolder(
                ItemSplitBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            2 -> StartTimeViewHolder(
                ItemSplitStartTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            else -> DetailViewHolder(
                ItemSplitHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }

    /**
     * Rows are laid out as start time, header, then splits. For example, 3 splits give 5 rows:
     * position 0 is the start time, position 1 the header, and positions 2 to 4 the splits.
     */
    fun submitSplits(splits: List<Split>, startTime: ZonedDateTime) {
        val newList = mutableListOf<Any>().apply {
            add(startTime)
            add("header")
            addAll(splits)
        }

        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return this@SplitAdapter.splits.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            // Identity is the same as value equality, so an element whose value changes is
            // reported as a removal plus an insertion rather than a change.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return areContentsTheSame(oldItemPosition, newItemPosition)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = this@SplitAdapter.splits[oldItemPosition]
                val newItem = newList[newItemPosition]

                // Rows compare by value, so rows of different kinds never match and a changed
                // start time is redrawn.
                return oldItem == newItem
            }
        }).also {
            // The diff is calculated first while the callback still reads the old list; only then
            // is the list replaced, before dispatching, so item counts match the updates when they
            // are applied.
            this.splits.clear()
            this.splits.addAll(newList)
            it.dispatchUpdatesTo(this)
        }
    }
}
