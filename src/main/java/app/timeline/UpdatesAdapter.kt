/*
 * Adapts a mixed list of timeline entries into RecyclerView rows, choosing a row kind from each
 * entry's runtime type. getItemViewType maps an entry to a type code, onCreateViewHolder builds
 * the matching holder and wires its clicks back to the constructor callbacks, and onBindViewHolder
 * fills it from the same entry. Rows that contain their own horizontal list have their scroll
 * state saved in savedStates when recycled and restored on the next bind at that position. Binding
 * the load-more row calls onLoadNext, so paging is driven by that row scrolling into view.
 */
package app.timeline

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.LoadMoreViewHolder
import app.listeners.Recyclable
import app.listitems.AccentTextViewHolder
import app.listitems.ClickableViewHolder2
import app.listitems.EventViewHolder
import app.listitems.FeaturedUpdateViewHolder
import app.listitems.ImageViewHolder
import app.listitems.ImageViewHolder2
import app.listitems.LiveTrackingViewHolder
import app.listitems.ManagedLayoutHolder
import app.listitems.ShortcutViewHolder
import app.listitems.SponsorListViewHolder
import app.listitems.SponsorViewHolder
import app.listitems.SpacingItemDecoration
import app.listitems.StartSpacingDecoration
import app.theme.EventColors
import app.extensions.setProgress

import coil.load
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnItemClickListener as bindClick
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.timeline.UpdateHeaderType
import nu.veldezo.event_core.toColorStateList
import app.util.getRelativeTime

/**
 * Callers fill items directly; the adapter keeps no diffing, so they must also send the matching
 * notify calls.
 */
class UpdatesAdapter(
    private val onItemClick: (Any) -> Unit,
    private val onLiveTrackingClick: (ListUpdate.ParticipantStarted) -> Unit,
    private val onButtonClick: (() -> Unit)? = null,
    private val onLoadNext: (() -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type codes; the small negatives and the larger values must stay distinct from each other
     * and from 0, which getItemViewType returns for unmatched entries.
     */
    companion object {
        const val ITEM_TYPE_HEADER = -1
        const val ITEM_TYPE_SHORTCUTS = -2
        const val ITEM_TYPE_SHORTCUT = -3
        const val ITEM_TYPE_UPDATES_EMPTY = -4
        const val ITEM_TYPE_LOAD_NEXT = -5
        const val ITEM_TYPE_FEATURED_UPDATE = -290659282
        const val ITEM_TYPE_GENERAL_UPDATE = -80148248
        const val ITEM_TYPE_PARTICIPANT_STARTED = -1451494539
        const val ITEM_TYPE_PARTICIPANT_FINISHED = 257846270
        const val ITEM_TYPE_SPONSORS = -1836117863
        const val ITEM_TYPE_PARTNERS = 1189002411
        const val ITEM_TYPE_SELFIE_UPDATE = -906020504
    }

    /**
     * Holds heterogeneous entries: UpdateHeaderType, marker strings, shortcut lists and ListUpdate
     * subtypes.
     */
    val items = mutableListOf<Any>()

    /**
     * Layout manager scroll states of nested lists, keyed by adapter position, so a state follows
     * the position rather than the entry if items shift.
     */
    private val savedStates = SparseArray<Parcelable>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // A List entry must be non-empty, because first() throws on an empty list; any String
        // other than the empty marker becomes the load-next row.
        return when (val item = items[position]) {
            is UpdateHeaderType -> ITEM_TYPE_HEADER
            is String -> when (item) {
                "updates_empty" -> ITEM_TYPE_UPDATES_EMPTY
                else -> ITEM_TYPE_LOAD_NEXT
            }
            is List<*> -> when (item.first()) {
                is ListShortcut -> ITEM_TYPE_SHORTCUTS
                else -> ITEM_TYPE_SHORTCUT
            }
            is ListUpdate -> when (item) {
                is ListUpdate.Featured -> ITEM_TYPE_FEATURED_UPDATE
                is ListUpdate.General -> ITEM_TYPE_GENERAL_UPDATE
                is ListUpdate.ParticipantStarted -> ITEM_TYPE_PARTICIPANT_STARTED
                is ListUpdate.ParticipantFinished -> ITEM_TYPE_PARTICIPANT_FINISHED
                is ListUpdate.Sponsors -> ITEM_TYPE_SPONSORS
                is ListUpdate.Partners -> ITEM_TYPE_PARTNERS
                is ListUpdate.Selfie -> ITEM_TYPE_SELFIE_UPDATE
                is ListUpdate.Empty -> 0
            }
            else -> 0
        }
    }

    /**
     * Type codes with no branch here, including 0, ITEM_TYPE_SHORTCUT and ITEM_TYPE_LOAD_NEXT, all
     * get a LoadMoreViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Where a lambda indexes items with its argument, that argument is a position; the
            // shortcut, sponsor and partner holders instead pass the clicked object straight to
            // onItemClick.
            ITEM_TYPE_HEADER -> AccentTextViewHolder.create(parent) {
                onItemClick(items[it])
            }
            ITEM_TYPE_SHORTCUTS -> ShortcutViewHolder.create(parent) {
                onItemClick(it)
            }
            // With no onButtonClick given, tapping the empty-state button does nothing.
            ITEM_TYPE_UPDATES_EMPTY -> ClickableViewHolder2.create(parent) {
                onButtonClick?.invoke()
            }

            ITEM_TYPE_GENERAL_UPDATE -> ImageViewHolder.create(parent) {
                onItemClick(items[it])
            }
            ITEM_TYPE_FEATURED_UPDATE -> FeaturedUpdateViewHolder.create(parent) {
                onItemClick(items[it])
            }
            // Two callbacks: a tap on the row goes to onItemClick, while the second one casts the
            // entry so onLiveTrackingClick receives the typed update.
            ITEM_TYPE_PARTICIPANT_STARTED -> LiveTrackingViewHolder.create(
                parent,
                { onItemClick(items[it]) },
                { onLiveTrackingClick(items[it] as ListUpdate.ParticipantStarted) },
            )
            ITEM_TYPE_PARTICIPANT_FINISHED -> EventViewHolder.create(parent) {
                onItemClick(items[it])
            }
            ITEM_TYPE_SPONSORS -> SponsorViewHolder.create(parent) { sponsor ->
                onItemClick(sponsor)
            }
            ITEM_TYPE_PARTNERS -> SponsorListViewHolder.create(parent) {
                onItemClick(it)
            }
            ITEM_TYPE_SELFIE_UPDATE -> ImageViewHolder2.create(parent) {
                onItemClick(items[it])
            }
            else -> LoadMoreViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AccentTextViewHolder -> {
                // The action text shows only when directions is present; with no actionTextRes it
                // is set to an empty string so a recycled holder keeps no old text.
                val item = items[position] as UpdateHeaderType

                with(holder.binding) {
                    secondText.setText(item.titleRes)

                    firstText.visibility = if (item.directions != null) View.VISIBLE else View.GONE
                    firstText.text = item.actionTextRes?.let { res ->
                        root.context.getString(res)
                    } ?: ""
                }
            }

            is ShortcutViewHolder -> {
                // Only ListShortcut elements are passed on, so other element types in the list are
                // dropped silently.
                val list = items[position] as List<*>
                holder.adapter.updateShortcuts(list.filterIsInstance<ListShortcut>())
                // Restoring after the nested adapter has its data lets the saved scroll offset
                // apply to a populated list.
                savedStates[position]?.let { holder.layoutManager.onRestoreInstanceState(it) }
            }

            is SponsorViewHolder -> {
                val sponsors = (items[position] as ListUpdate.Sponsors).sponsors

                val resources = holder.binding.root.resources

                // Gap between sponsor cards by count: 0 or 1 gives 0, exactly 2 uses
                // spacing_general, and 3 or more, say 5, uses spacing_general_small.
                val spacing = when (sponsors.size) {
                    // Zero or one item has no spacing
                    1, 0 -> 0
                    2 -> resources.getDimensionPixelSize(R.dimen.spacing_general)
                    else -> resources.getDimensionPixelSize(R.dimen.spacing_general_small)
                }
                holder.layoutManager.spacing = spacing

                val binding = holder.binding

                // A recycled holder still carries the decoration from its previous bind; removing
                // it first stops decorations from stacking and multiplying the gap.
                holder.itemDecoration?.let(binding.recyclerView::removeItemDecoration)
                val decoration = StartSpacingDecoration(spacing)
                binding.recyclerView.addItemDecoration(decoration)
                holder.itemDecoration = decoration

                holder.adapter.updateSponsors(sponsors)
                savedStates[position]?.let { holder.layoutManager.onRestoreInstanceState(it) }
            }

            is SponsorListViewHolder -> {
                // Same spacing rules as the sponsor row, but with SpacingItemDecoration instead of
                // StartSpacingDecoration.
                val sponsors = (items[position] as ListUpdate.Partners).sponsors

                val resources = holder.binding.root.resources

                val spacing = when (sponsors.size) {
                    // Zero or one item has no spacing
                    1, 0 -> 0
                    2 -> resources.getDimensionPixelSize(R.dimen.spacing_general)
                    else -> resources.getDimensionPixelSize(R.dimen.spacing_general_small)
                }
                holder.layoutManager.spacing = spacing

                val binding = holder.binding

                holder.itemDecoration?.let(binding.recyclerView::removeItemDecoration)
                val decoration = SpacingItemDecoration(spacing)
                binding.recyclerView.addItemDecoration(decoration)
                holder.itemDecoration = decoration

                holder.adapter.updateSponsors(sponsors)

                savedStates[position]?.let { holder.layoutManager.onRestoreInstanceState(it) }
            }

            is FeaturedUpdateViewHolder -> holder.bindFeatured(items[position] as ListUpdate.Featured)

            is LiveTrackingViewHolder -> {
                // Clearing first keeps a recycled row from showing the previous participant's
                // avatar while the new one loads or when there is no URL.
                holder.clearImage()
                val item = items[position] as ListUpdate.ParticipantStarted
                val participant = item.participant

                with(holder.binding) {
                    setParticipant(participant)
                    stateButton.setProfileState(participant)

                    paceLabel.text = item.title

                    // The avatar loads only when a URL exists, with ic_avatar shown while loading
                    // and on failure; the name label is shown instead only when there is no avatar
                    // URL.
                    item.participant.profile?.avatarUrl?.let {
                        avatar.load(it) {
                            placeholder(R.drawable.ic_avatar)
                            error(R.drawable.ic_avatar)
                        }
                    }
                    nameLabel.visibility =
                        if (item.participant.profile?.avatarUrl == null) View.VISIBLE else View.GONE

                    // The ring receives the fraction computed from the participant's progress.
                    val velocity = participant.calculateProgress()
                    progressRing.setProgress(velocity.progressFraction())

                    // Text and background tint of the action button both come from the event's
                    // primary colour.
                    actionButton.setTextColor(EventColors.primaryColor.toColorStateList())
                    actionButton.backgroundTintList = EventColors.primaryColor.toColorStateList()
                    timeLabel.text = getRelativeTime(item.publishedFrom, root.context)
                }
            }

            is EventViewHolder -> {
                // Same recycling and avatar rules as the live-tracking row; here rankText is the
                // view that appears only without an avatar URL.
                holder.clearImage()
                val item = items[position] as ListUpdate.ParticipantFinished
                val participant = item.participant

                with(holder.binding) {
                    this.setParticipant(participant)
                    stateButton.setProfileState(participant)

                    statusText.text = item.title

                    item.participant.profile?.avatarUrl?.let {
                        avatarImage.load(it) {
                            placeholder(R.drawable.ic_avatar)
                            error(R.drawable.ic_avatar)
                        }
                    }
                    rankText.visibility =
                        if (item.participant.profile?.avatarUrl == null) View.VISIBLE else View.GONE

                    val velocity = participant.calculateProgress()
                    progressDonut.setProgress(velocity.progressFraction())
                    // The formatted distance goes into nameText and the elapsed-time text into
                    // nationalityAgeText.
                    nameText.text = velocity.formatDistance(holder.binding.root.context)
                    nationalityAgeText.text = participant.getElapsedTimeText()

                    timeText.text = getRelativeTime(item.publishedFrom, root.context)
                }
            }

            is ImageViewHolder -> {
                holder.clearImage()
                val item = items[position] as ListUpdate.General

                with(holder.binding) {
                    // Cloning copies the layout's current constraints, so applyTo changes only the
                    // card's ratio and leaves the other constraints as they were.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(contentLayout)
                    // With an image the card is forced square via ratio 1:1 and height 0, so the
                    // constraint sets its height; without one the ratio is cleared and the card
                    // wraps its text.
                    if (item.imageUrl != null) {
                        constraintSet.getConstraint(R.id.card).layout.dimensionRatio = "1:1"
                        constraintSet.applyTo(contentLayout)
                        imageView.visibility = View.VISIBLE
                        cardView.layoutParams.height = 0
                        imageView.load(item.imageUrl)
                    } else {
                        constraintSet.getConstraint(R.id.card).layout.dimensionRatio = "0"
                        constraintSet.applyTo(contentLayout)
                        imageView.visibility = View.GONE
                        cardView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    // The sponsored badge shows only for sponsored updates.
                    statusView.visibility = if (item.sponsored) View.VISIBLE else View.GONE

                    titleView.text = item.title
                    subtitleView.text = item.subtitle
                    dateView.text = getRelativeTime(item.publishedFrom, root.context)
                }
            }

            is ImageViewHolder2 -> {
                holder.clearImage()
                val item = items[position] as ListUpdate.Selfie
                with(holder.binding) {
                    iconImageView.load(item.imageUrl)
                    labelTextView.text = getRelativeTime(item.publishedFrom, root.context)

                    // Editable selfies get the holder's click handler; others have their listener
                    // removed and clickability turned off, since a recycled holder may still carry
                    // the listener from an editable item.
                    if (item.editable) {
                        holder.bindClick(holder.onClick)
                    } else {
                        root.setOnClickListener(null)
                        root.isClickable = false
                    }
                }
            }

            is LoadMoreViewHolder -> onLoadNext?.invoke()

            else -> Unit
        }
    }

    /**
     * The when stops at the first match, so a holder that is both ManagedLayoutHolder and
     * Recyclable only has its state saved and its image is not cleared here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ManagedLayoutHolder -> {
                // If the holder has already been removed, adapterPosition is
                // RecyclerView.NO_POSITION and the state is stored under that key.
                savedStates.put(holder.adapterPosition, holder.getLayoutManager().onSaveInstanceState())
            }
            is Recyclable -> holder.clearImage()

        }
    }
}
