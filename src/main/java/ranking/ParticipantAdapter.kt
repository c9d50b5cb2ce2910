/*
 * Lays out one ranking page in a RecyclerView. submitItems rebuilds items from the participants
 * and the page flags, and getItemViewType picks a holder by the kind of entry. Participant rows
 * are filled from their progress and profile. Taps go to the constructor's listeners; any of them
 * may be null, and then the tap does nothing.
 */
package ranking

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantCardBinding7
import app.databinding.StartTextBinding
import app.theme.EventColors
import coil.clear
import coil.load
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * The results of a ranking: participant rows, with a row to show the previous page above them and
 * one to show the next page below them. The participant with [selectedId] (the linked participant)
 * is highlighted. In the [header] list an empty ranking shows the "no results" row, whose tap opens
 * the settings, where a participant is linked.
 */
class ParticipantAdapter(
    val header: Boolean = false,
    val clickHandler: ((Participant) -> Unit)? = null,
    val prevClickListener: (() -> Unit)? = null,
    val nextClickListener: (() -> Unit)? = null,
    val settingsListener: (() -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Participants, and the [PREVIOUS], [NEXT] and [EMPTY] rows. */
    @JvmField val items: MutableList<Any> = mutableListOf()

    /** Id of the participant drawn as selected; -1 for none. */
    @JvmField var selectedId: Long = -1L

    /** State of the ranking's race; before the start a row shows the start number, not a position. */
    var raceState: RaceState? = null

    /**
     * Rebuilds the whole list and redraws every row: PREVIOUS comes first when hasPrevious is set,
     * then the participants, then at most one closing row.
     */
    fun submitItems(participants: List<Participant>, hasPrevious: Boolean, hasNext: Boolean) {
        items.clear()
        if (hasPrevious) items.add(PREVIOUS)
        items.addAll(participants)
        // In a header list with no participants, EMPTY takes the place of NEXT. A header list with
        // no participants and hasNext set gives [EMPTY], while a non-header list gives [NEXT].
        if (participants.isEmpty() && header) items.add(EMPTY) else if (hasNext) items.add(NEXT)
        notifyDataSetChanged()
    }

    fun refreshItemAt(index: Int) {
        // Indexes outside items are ignored rather than passed to notifyItemChanged.
        if (index in items.indices) notifyItemChanged(index)
    }

    override fun getItemCount() = items.size

    /**
     * Participants are type 0 and EMPTY is type 2; the PREVIOUS and NEXT strings fall to type 1,
     * the page row.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is Participant -> 0
        EMPTY -> 2
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ResultViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_participant_ranking, parent, false))
            2 -> EmptyViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_no_ranking, parent, false))
            else -> PageViewHolder(inflater.inflate(R.layout.item_ranking_page, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ResultViewHolder -> holder.bind(item as Participant)
            is PageViewHolder -> {
                val previous = item == PREVIOUS
                holder.label.setText(if (previous) R.string.ranking_show_previous else R.string.ranking_show_next)
                // The row reads its item at bind time, so a recycled page row switches its
                // listener along with its label.
                holder.itemView.setOnClickListener { (if (previous) prevClickListener else nextClickListener)?.invoke() }
            }
            is EmptyViewHolder -> holder.binding.root.setOnClickListener { settingsListener?.invoke() }
        }
    }

    inner class ResultViewHolder(val binding: ParticipantCardBinding7) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder, and the position is read at tap time. getOrNull
            // turns NO_POSITION (-1) into null, so a tap on a row being removed does nothing.
            binding.root.setOnClickListener {
                (items.getOrNull(bindingAdapterPosition) as? Participant)?.let { clickHandler?.invoke(it) }
            }
        }

        fun bind(participant: Participant) {
            binding.setParticipant(participant)
            val context = binding.root.context
            val stats = participant.calculateProgress()
            // When the adapter's raceState is set, it overrides the participant's own state for
            // the position column. The distance column below always uses the participant's state.
            val before = (raceState ?: participant.state.raceState) == RaceState.BEFORE
            binding.statusText.text = if (before) participant.startNumber.orEmpty() else participant.getCurrentPositionText()
            binding.timeText.text = stats.getStatusText(context)
            binding.distanceText.text = if (participant.state.raceState == RaceState.BEFORE) "" else participant.getElapsedTimeText()
            // The fraction becomes a whole percentage, truncated: 0.456 shows as 45.
            binding.progress.progress = (stats.progressFraction * 100).toInt()
            binding.followButton.isInvisible = true
            // Cancelling the pending load and clearing the drawable stop a recycled row from
            // showing the previous participant's avatar.
            binding.image.clear()
            binding.image.setImageDrawable(null)
            participant.profile?.avatarUrl?.let { binding.image.load(it) }
            binding.initials.isVisible = participant.profile?.avatarUrl == null
            // The selected row gets the event's primary colour at alpha 0x22 of 0xFF. The
            // transparent branch resets rows recycled from a selected one.
            binding.root.setBackgroundColor(
                if (participant.participantId == selectedId) ColorUtils.setAlphaComponent(EventColors.primaryColor, 0x22)
                else Color.TRANSPARENT
            )
        }
    }

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label = view.findViewById<View>(R.id.pageLabel) as TextView
    }

    class EmptyViewHolder(val binding: StartTextBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The empty row holds no data, so its texts are set once, when the holder is created.
            binding.startTextView.setText(R.string.ranking_empty_title)
            binding.descriptionTextView.setText(R.string.ranking_empty_description)
        }
    }

    companion object {
        /**
         * These are plain string markers in items. Participant entries never equal them, so the
         * when checks can tell the kinds of entry apart.
         */
        const val PREVIOUS = "load_previous"
        const val NEXT = "load_next"
        const val EMPTY = "empty"
    }
}
