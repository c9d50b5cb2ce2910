/*
 * Binds a mixed list of participants, profiles and marker strings into four kinds of RecyclerView
 * rows, each with its own binding and view holder. getItemViewType picks the kind from the item's
 * runtime type, onCreateViewHolder inflates the matching layout and wires clicks back to the
 * constructor callbacks, and onBindViewHolder fills the row in. When a participant's race is in
 * progress, the row posts a ticker Runnable to the holder's Handler and records that Handler in
 * handlers. Recycling a row or detaching the adapter removes pending callbacks so ticks stop. The
 * public items list is also read by TimelineDiffCallback as the old list.
 */
package app.timeline

import android.content.res.ColorStateList
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardStateBinding as HorizontalAddParticipantItemBinding
import app.databinding.ParticipantItemBinding as HorizontalParticipantItemBinding
import app.databinding.ProfileCardBaseBinding as HorizontalProfileParticipantItemBinding
import app.databinding.ProfileStateBaseBinding as HorizontalProfilePlaceholderItemBinding
import app.extensions.setProgress
import app.listeners.Recyclable
import app.listitems.ClickableViewHolder
import app.listitems.DonutProgressViewHolder
import app.listitems.ParticipantViewHolder
import app.listitems.ProgressItemViewHolder
import app.listitems.ProgressTicker
import app.listitems.ProgressTicker2
import app.race.ColorTint
import app.theme.EventColors
import coil.load
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState

class TimelineAdapter(
    private val onItemClick: (Any) -> Unit,
    private val onProfilePlaceholderClick: () -> Unit,
    private val onAddParticipantClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list shared with TimelineDiffCallback; entries may be Participant, Profile or String
     * markers, and any other type falls through to view type 3.
     */
    val items: MutableList<Any> = mutableListOf()
    /**
     * Handlers that had a progress ticker posted, kept so onDetachedFromRecyclerView can cancel
     * all of them at once.
     */
    private val handlers = mutableListOf<Handler>()

    // View types: 0 participant, 1 profile placeholder, 2 profile, 3 add participant
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is Participant -> 0
            is String -> {

                // Only the exact string "no_profile" yields the placeholder row; every other
                // string shows the add-participant row.
                if (item == "no_profile") {
                    1
                } else {
                    3
                }
            }
            is Profile -> 2
            else -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // View type 2 (Profile) has no explicit branch and is handled by else, which builds the
        // profile-card holder.
        return when (viewType) {
            0 -> {
                val binding =
                    HorizontalParticipantItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // The lambda reads items at click time, so it reports whatever item is at that
                // position when tapped, not the one bound when the holder was created.
                DonutProgressViewHolder(binding, onClick = { position -> onItemClick.invoke(items[position]) })
            }

            1 -> {
                val binding =
                    HorizontalProfilePlaceholderItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // Placeholder and add-participant clicks ignore the position and call their fixed
                // callbacks.
                ProgressItemViewHolder(binding) { onProfilePlaceholderClick.invoke() }
            }

            3 -> {
                val binding =
                    HorizontalAddParticipantItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ClickableViewHolder(binding) { onAddParticipantClick.invoke() }
            }

            else -> {
                val binding =
                    HorizontalProfileParticipantItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                ParticipantViewHolder(binding, onClick = { position -> onItemClick.invoke(items[position]) })
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is DonutProgressViewHolder) {

            val participant = item as Participant

            holder.run {
                // Cancel ticks left from an earlier binding of this reused holder, otherwise an
                // old ticker would keep writing another participant's progress into this row.
                handler.removeCallbacksAndMessages(null)

                clearImage()
                binding.stateButton.setProfileState(participant)
                binding.stateButton.setLoading(false)
                binding.participant = participant

                val avatarUrl = participant.profile?.avatarUrl
                if (avatarUrl != null) {
                    binding.avatar.load(avatarUrl)
                }
                // The name text is only a fallback for rows with no avatar URL.
                binding.nameText.visibility = if (avatarUrl == null) View.VISIBLE else View.GONE

                // The linked participant is labelled with the localized "you" string instead of a
                // full name.
                binding.statusText.text =
                    if (participant.isLinkedParticipant) {
                        binding.root.context.getString(R.string.timeline_you)
                    } else {
                        participant.getFullName()
                    }

                // Before and after the race the progress is fixed, so it is set once; during the
                // race the ticker drives updates through the holder's Handler; other states leave
                // the donut untouched.
                when (participant.state.raceState) {
                    RaceState.BEFORE,
                    RaceState.AFTER -> {
                        val progress = participant.calculateProgress()
                        binding.progressDonut.setProgress(progress.progressFraction())
                    }

                    RaceState.DURING -> {
                        val tick: Runnable = ProgressTicker(holder, participant)
                        holder.handler.post(tick)
                        // Recorded so detaching the adapter can stop this ticker too.
                        handlers.add(holder.handler)
                    }

                    else -> {}
                }
            }
        } else if (holder is ParticipantViewHolder) {
            val profile = item as Profile

            holder.run {
                handler.removeCallbacksAndMessages(null)

                clearImage()
                binding.title.text = profile.initials
                binding.subtitle.text = binding.root.context.getString(R.string.timeline_your_profile)

                val avatarUrl = profile.avatarUrl
                if (avatarUrl != null) {
                    binding.image.load(avatarUrl)
                }
                binding.title.visibility = if (profile.avatarUrl == null) View.VISIBLE else View.GONE

                // A profile without a participant shows no progress.
                profile.participant?.let { participant ->
                    when (participant.state.raceState) {

                        RaceState.BEFORE,
                        RaceState.AFTER -> {
                            val progress = participant.calculateProgress()
                            binding.progress.setProgress(progress.progressFraction())
                        }

                        RaceState.DURING -> {
                            // Same ticking scheme as the participant row, using ProgressTicker2
                            // for this holder type.
                            val tick: Runnable = ProgressTicker2(holder, participant)
                            holder.handler.post(tick)
                            handlers.add(holder.handler)
                        }

                        else -> {}
                    }
                }
            }
        } else if (holder is ProgressItemViewHolder) {
            holder.binding.followButton.apply {
                // The button tint comes from the current event's secondary colour string, falling
                // back to colorAccent when there is no current event or no colour.
                setProfileState(ColorTint(
                    ColorStateList.valueOf(EventColors.currentEvent?.colorSecondary?.toColorInt() ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)),
                    R.drawable.ic_add)
                )
                setLoading(false)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holders still attached are not recycled here, so their posted ticks are cancelled directly
     * through the recorded handlers.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        for (handler in handlers) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * A recycled row drops its image and stops its ticker before it can be rebound to another
     * item.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is Recyclable) {
            holder.clearImage()
        }
        when (holder) {
            is DonutProgressViewHolder -> {
                holder.run {
                    handler.removeCallbacksAndMessages(null)
                }
            }
            is ParticipantViewHolder -> {
                holder.run {
                    handler.removeCallbacksAndMessages(null)
                }
            }
        }
    }
}
