package app.participants2

import app.extensions.setProgress
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ParticipantCardBinding5 as ParticipantBinding
import app.databinding.ParticipantBinding5
import app.participants.EmptyRankingsViewHolder
import app.viewholder.LoadMoreViewHolder
import coil.load
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport

class ParticipantsAdapter(
    val useGlobalLayout: Boolean = false,
    val showEmptyState: Boolean = false,
    val onParticipantClick: ((Any) -> Unit)? = null,
    val onEmptyClick: (() -> Unit)? = null,
    val onLoadNextClick: (() -> Unit)? = null,

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // List of items
    val items: MutableList<Any> = mutableListOf()


    // List of pending timer handlers, used to stop them when the adapter is detached
    private val pendingHandlers = mutableListOf<Handler>()


    /**
     * Update the participants list
     * - Add a pagination item if there is a next page
     */
    fun setParticipants(
        participants: List<Any>,
        hasNext: Boolean = false,
        scrollIndexSetter: ((Int) -> Unit)? = null
    ) {
        val newItems = mutableListOf<Any>().apply {
            addAll(participants)

            // An empty placeholder takes priority over pagination. For example, no participants
            // with showEmptyState = true and hasNext = true gives ["empty"] and no "load_next"
            // row.
            if (isEmpty() && showEmptyState) {
                add("empty")
            } else if (hasNext) {
                add("load_next")
            }
        }

        // Calculate the differences between the old and new list, and dispatch the changes to the
        // adapter. This will also handle pagination list item changes.
        val diffResult = DiffUtil.calculateDiff(ParticipantDiffCallback(this, newItems))
        // The diff has to be computed before this clear, because ParticipantDiffCallback reads
        // adapter.items as the old list. Once cleared, it would compare the new list with itself.
        this.items.clear()
        this.items.addAll(newItems)
        // Dispatch only after items hold the new list, so the rebinds it triggers read the new
        // positions.
        diffResult.dispatchUpdatesTo(this)

        // Report the index of the first linked participant, or -1 if there is none
        scrollIndexSetter?.invoke(
            items.indexOfFirst { it is Participant && it.isLinkedParticipant }
        )
    }

    override fun getItemCount() = items.size

    /**
     * These numbers must match the cases in onCreateViewHolder: 0 default participant row, 1
     * global layout, 2 load next, 3 empty. Other values fall back to 0.
     */
    override fun getItemViewType(position: Int) = items[position].let {
        when (it) {
            is String -> when (it) {
                "load_next" -> 2
                "empty" -> 3
                else -> 0
            }

            is Participant -> if (useGlobalLayout) 1 else 0

            else -> 0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (viewHolder) {
            is ParticipantViewHolder -> {
                item as Participant

                // Only the last adapter row hides its divider. If a "load_next" row follows, the
                // last participant still shows its divider.
                val isLastElement = position == items.lastIndex

                // Cancel any existing timer
                viewHolder.handler.removeCallbacksAndMessages(null)

                // Cancel any existing image request
                viewHolder.clearImage()

                // Reset the state button
                viewHolder.binding.stateButton.run {
                    // Holders are reused, so the button state and loading flag are reset on every
                    // bind.
                    setProfileState(item)
                    setLoading(false)
                }

                // Set the participant details and times
                viewHolder.binding.run {
                    setParticipant(item)

                    // Load the avatar
                    item.profile?.avatarUrl?.also { url ->
                        image.load(url)
                    }

                    // Initials show only when there is no avatar URL.
                    initials.isVisible = item.profile?.avatarUrl == null
                    divider.isVisible = !isLastElement
                }


                // BEFORE and AFTER are bound once. DURING starts a runnable that rebinds
                // repeatedly until the handler's callbacks are removed.
                when (item.state.raceState) {
                    RaceState.BEFORE, RaceState.AFTER -> {
                        viewHolder.bindTimes(item)
                    }

                    RaceState.DURING -> {
                        // Start a timer to update the time periodically
                        DuringRaceUpdater(viewHolder, item).also {
                            viewHolder.handler.post(it)
                        }.also {
                            // Recorded so onDetachedFromRecyclerView can cancel this handler's
                            // runnables.
                            pendingHandlers += viewHolder.handler
                        }
                    }

                    else -> Unit
                }
            }

            is DonutViewHolder -> {

                item as Participant

                val isLastElement = position == items.lastIndex

                // Cancel any existing timer
                viewHolder.handler.removeCallbacksAndMessages(null)

                // Cancel any existing image request
                viewHolder.clearImage()

                // Reset the state button
                viewHolder.binding.followButton.run {
                    setProfileState(item)
                    setLoading(false)
                }
                // Set the participant details and times
                viewHolder.binding.run {
                    setParticipant(item)
                    // The event name is hidden when the participant has no event.
                    eventName.text = item.event?.name
                    eventName.isVisible = item.event != null

                    // Load the avatar
                    item.profile?.avatarUrl?.also { url ->
                        image.load(url)
                    }

                    initials.isVisible = item.profile?.avatarUrl == null
                    divider.isVisible = !isLastElement

                    // Apply sport chip
                    val sport = item.race?.sport ?: Sport.UNKNOWN
                    // The sport chip is hidden when there is no race or the sport is UNKNOWN.
                    if (sport != Sport.UNKNOWN) {
                        this.sport.setSport(sport)
                    }
                    this.sport.isVisible = sport != Sport.UNKNOWN
                }

                fun bindProgress(participant: Participant) {
                    val progress = participant.calculateProgress()
                    val progressFraction = progress.progressFraction();
                    viewHolder.binding.progressView.setProgress(progressFraction)
                }

                // Bind a progress view based on the race state
                when (item.state.raceState) {
                    RaceState.BEFORE, RaceState.AFTER -> {
                        bindProgress(item)
                    }

                    // ProgressUpdater is posted on the holder's own handler, so the same
                    // removeCallbacksAndMessages calls cancel it.
                    RaceState.DURING -> {
                        // Start a timer to update the progress
                        val updater = ProgressUpdater(viewHolder, item)
                        viewHolder.handler.post(updater)
                        pendingHandlers.add(viewHolder.handler)
                    }

                    else -> Unit
                }
            }

            // Trigger load next page
            is LoadMoreViewHolder -> onLoadNextClick?.invoke()
        }
    }


    /**
     * Any unrecognised view type falls back to the load-more holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Return one of the view holders based on the view type
        return when (viewType) {
            // A click passes the Participant at the clicked position.
            0 -> ParticipantViewHolder(
                binding = ParticipantBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = { position -> onParticipantClick?.invoke(items[position] as Participant) }
            )

            // A click passes the participant's event, not the participant. Nothing is invoked when
            // the event is null.
            1 -> DonutViewHolder(
                binding = ParticipantBinding5.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClick = { position ->
                    (items[position] as Participant).event?.let {
                        onParticipantClick?.invoke(it)
                    }
                }
            )
            // Load more indicator
            2 -> LoadMoreViewHolder.createLoadMore(parent)
            // Empty state
            3 -> EmptyRankingsViewHolder.create(parent) {
                onEmptyClick?.invoke()
            }

            else -> LoadMoreViewHolder.createLoadMore(parent)
        }
    }

    /**
     * Cancels every handler recorded while binding in-race rows.
     */
    override fun onDetachedFromRecyclerView(
        recyclerView: RecyclerView
    ) {
        // Stop any running timers
        pendingHandlers.forEach {
            it.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Stops the timer so a recycled holder does not keep updating with its previous participant.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Stop the timer when the view is recycled
        when (holder) {
            is ParticipantViewHolder -> holder.handler.removeCallbacksAndMessages(null)
            is DonutViewHolder -> holder.handler.removeCallbacksAndMessages(null)
        }
    }
}
