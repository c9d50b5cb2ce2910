/*
 * Turns a mixed list of strings, headers and notifications into rows. getItemViewType maps each
 * item to a type; onCreateViewHolder picks the layout and holder for that type; onBindViewHolder
 * fills views found by id, so a layout without an id skips that field. Click handlers look up the
 * item by position when the tap happens, so items must match what the list shows. items is changed
 * from outside, and whoever changes it must notify the adapter; NotificationDiffCallback reads it
 * as the old list.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractCardBinding
import app.databinding.NotificationParticipantBinding
import app.util.getRelativeTime
import app.viewholder.ActionViewHolder
import app.viewholder.ColorButtonViewHolder
import app.viewholder.DetailViewHolder
import app.viewholder.InfoViewHolder
import app.viewholder.NotificationsEmptyViewHolder
import app.viewholder.LoadMoreViewHolder
import coil.load
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import nu.veldezo.event_core.setOnItemClickListener

/**
 * The inbox's rows: section headers, the notifications by kind, the empty state (whose button
 * opens the settings) and the row that asks for the next page when it is shown. [items] is
 * filled by NotificationsObserver.
 */
class NotificationAdapter(
    private val onNotificationClicked: (Notification) -> Unit,
    private val onSettingsClicked: () -> Unit,
    private val onBottomReached: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries are the strings "empty" and "load_next", NotificationHeader values or Notification
     * subtypes; anything else throws in getItemViewType.
     */
    @JvmField
    val items = mutableListOf<Any>()

    /**
     * Counts every entry, including the header, empty and load-next rows.
     */
    override fun getItemCount(): Int = items.size

    /**
     * The two strings are matched by equality, all other items by their type.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        "empty" -> NotificationsEmptyViewHolder.VIEW_TYPE
        "load_next" -> TYPE_LOAD_NEXT
        is NotificationHeader -> TYPE_HEADER
        is Notification.General -> TYPE_GENERAL
        is Notification.Article -> TYPE_ARTICLE
        is Notification.OfficialResults -> TYPE_RESULTS
        is Notification.ParticipantStarted -> TYPE_STARTED
        is Notification.ParticipantFinished -> TYPE_FINISHED
        is Notification.ParticipantPassed -> TYPE_PASSED
        else -> throw IllegalArgumentException("No row for $item")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the parent so the row gets layout params, but does not attach it;
        // RecyclerView attaches the row itself.
        fun <T : ViewDataBinding> inflate(layout: Int): T =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        // A shared handler that casts the item at the given position to Notification, so it suits
        // only notification rows.
        val open: (Int) -> Unit = { onNotificationClicked(items[it] as Notification) }

        // Any type not listed, which here is TYPE_PASSED, falls through to the participant layout,
        // with its badge as the row's badge.
        return when (viewType) {
            // The empty state reuses the participant layout with the badge hidden; its button
            // reaches onSettingsClicked.
            NotificationsEmptyViewHolder.VIEW_TYPE ->
                NotificationsEmptyViewHolder(
                    inflate<NotificationParticipantBinding>(R.layout.item_notification_participant).apply { badge.isVisible = false },
                    onSettingsClicked
                )
            // The holder is built by LoadMoreViewHolder; binding uses this row only to ask for the
            // next page.
            TYPE_LOAD_NEXT -> LoadMoreViewHolder.createLoadMore(parent)
            // The header's text is set at bind time through DetailViewHolder's binding.
            TYPE_HEADER -> DetailViewHolder(inflate(R.layout.item_notification_header))
            // General notifications get no click handler, unlike the rows below.
            TYPE_GENERAL -> InfoViewHolder(inflate(R.layout.item_notification_general))
            // Articles use the same layout as general notifications, but their rows open on a
            // click.
            TYPE_ARTICLE -> ActionViewHolder(inflate(R.layout.item_notification_general), open)
            TYPE_RESULTS -> ColorButtonViewHolder(inflate(R.layout.item_notification_official_results), open)
            // The layout's icon, cast to View, becomes the holder's badge.
            TYPE_STARTED -> inflate<AbstractCardBinding>(R.layout.item_notification_participant_started)
                .let { ParticipantNotificationViewHolder(it, it.icon as View, open) }
            TYPE_FINISHED -> inflate<AbstractCardBinding>(R.layout.item_notification_participant_finished)
                .let { ParticipantNotificationViewHolder(it, it.icon as View, open) }
            else -> inflate<NotificationParticipantBinding>(R.layout.item_notification_participant)
                .let { ParticipantNotificationViewHolder(it, it.badge, open) }
        }
    }

    /**
     * The holder is cast by type only for headers; other rows are filled through views found on
     * itemView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Binding the "load_next" row means it is about to show, which asks for the next page;
        // binding it again asks again. The "empty" row needs no binding.
        when (val item = items[position]) {
            "load_next" -> onBottomReached()
            is NotificationHeader -> (holder as DetailViewHolder).binding.textView.setText(item.textRes)
            is Notification.General -> show(view, item.title, item.message, item.imageUrl)
            is Notification.Article -> show(view, item.title, item.message, item.imageUrl)
            is Notification.OfficialResults -> show(view, item.title, null, item.imageUrl)
            is Notification.ParticipantStarted -> show(view, item.title, item.participant)
            is Notification.ParticipantFinished -> show(view, item.title, item.participant)
            is Notification.ParticipantPassed -> show(view, item.title, item.participant)
        }
        // Headers and the two string rows stop here; only notifications get a time and a badge.
        val item = items[position] as? Notification ?: return
        // The safe call skips layouts that have no time view.
        view.findViewById<TextView>(R.id.time)?.text = getRelativeTime(item.createdAt, view.context)
        // The badge in the event's colour marks a notification that was not read yet.
        badgeOf(holder)?.isVisible = item.isUnread
    }

    /**
     * Fills the text fields and the image of the general, article and official results rows.
     */
    private fun show(view: View, title: String, message: String?, imageUrl: String?) {
        view.findViewById<TextView>(R.id.title)?.text = title
        view.findViewById<TextView>(R.id.message)?.let {
            it.text = message
            // Hidden when the message is null or blank; official results always hide it, because
            // they pass null.
            it.isVisible = !message.isNullOrBlank()
        }
        // Both branches set the visibility, so a reused row never shows a previous item's image
        // while it has no URL.
        view.findViewById<ImageView>(R.id.image)?.let {
            it.isVisible = imageUrl != null
            if (imageUrl != null) it.load(imageUrl)
        }
    }

    /**
     * Fills the participant rows with the title and either the avatar or the initials.
     */
    private fun show(view: View, title: String, participant: Participant) {
        view.findViewById<TextView>(R.id.title)?.text = title
        val avatarUrl = participant.profile?.avatarUrl
        // Without an avatar the participant's initials stand in its place.
        view.findViewById<TextView>(R.id.initials)?.let {
            // take(1) also works on empty names: "Ann" and "Lee" give "AL", and an empty first
            // name gives "L".
            it.text = "${participant.firstName.take(1)}${participant.lastName.take(1)}"
            // Shown only when there is no avatar, and the image is hidden then, so exactly one of
            // the two is visible.
            it.isVisible = avatarUrl == null
        }
        view.findViewById<ImageView>(R.id.image)?.let {
            it.isVisible = avatarUrl != null
            if (avatarUrl != null) it.load(avatarUrl)
        }
    }

    /** The row's unread badge: the view its binding tints with the event's colour. */
    fun badgeOf(holder: RecyclerView.ViewHolder): View? = when (holder) {
        is InfoViewHolder -> holder.binding.endIcon
        is ActionViewHolder -> holder.binding.endIcon
        is ColorButtonViewHolder -> holder.binding.rightIcon
        is ParticipantNotificationViewHolder -> holder.badge
        else -> null
    }

    /** A participant's notification: the card and its button open the participant. */
    class ParticipantNotificationViewHolder(binding: ViewDataBinding, val badge: View, onClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            setOnItemClickListener(onClick)
            // The card's button, if the layout has one, passes its tap on as a click on the whole
            // row, so both open the same notification.
            binding.root.findViewById<View>(R.id.button)?.let { button ->
                button.setOnClickListener { itemView.performClick() }
            }
        }
    }

    /**
     * View type ids. They must differ from each other and from
     * NotificationsEmptyViewHolder.VIEW_TYPE, because getItemViewType and onCreateViewHolder match
     * on them.
     */
    companion object {
        const val TYPE_LOAD_NEXT = 1
        const val TYPE_HEADER = 2
        const val TYPE_GENERAL = 3
        const val TYPE_ARTICLE = 4
        const val TYPE_RESULTS = 5
        const val TYPE_STARTED = 6
        const val TYPE_FINISHED = 7
        const val TYPE_PASSED = 8
    }
}

/** Whether the notification has not been read: the server sends no read_at for it yet. */
val Notification.isUnread: Boolean
    get() = when (this) {
        is Notification.Article -> readAt == null
        is Notification.General -> readAt == null
        is Notification.OfficialResults -> readAt == null
        is Notification.ParticipantFinished -> readAt == null
        is Notification.ParticipantPassed -> readAt == null
        is Notification.ParticipantStarted -> readAt == null
    }
