/*
 * Holds the start-time row binding; SplitAdapter sets the label's text and colour at bind time.
 */
package app.participantdetail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding4 as ItemSplitStartTimeBinding

class StartTimeViewHolder(val binding: ItemSplitStartTimeBinding) :
    RecyclerView.ViewHolder(binding.root)
