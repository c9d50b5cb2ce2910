/*
 * Displays a mixed list of settings rows in a RecyclerView and forwards button presses and switch
 * changes through the two constructor callbacks. getItemViewType maps each ListItem subtype to a
 * SettingsType ordinal, onCreateViewHolder turns that ordinal back into a data-bound layout and
 * view holder, and onBindViewHolder gives each holder its item plus a divider flag taken from the
 * following item. The items list is the one backing store all three read by position; submitList
 * replaces it and picks which RecyclerView notification to send, while direct changes to items are
 * not announced.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding3
import app.databinding.ProgressAvatarBinding
import app.databinding.RelativeCardBinding
import app.databinding.SimpleLayoutBaseBinding
import app.databinding.SwitchRowBinding3
import app.databinding.TextBinding
import app.race.ListItem
import app.ui.checkbox.DividerTextViewHolder
import app.ui.checkbox.EmptyItemViewHolder
import app.ui.checkbox.IconItemViewHolder
import app.ui.checkbox.InitialsItemViewHolder
import app.ui.checkbox.PreferenceSwitchViewHolder
import app.ui.checkbox.SettingsViewHolder
import app.ui.checkbox.SwitchActionViewHolder
import app.ui.checkbox.TextItemViewHolder
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.data.model.SettingsType

/**
 * Adapter for the settings screen
 */
class SettingsAdapter(

    val onButtonClick: (SettingsButtonAction) -> Unit,
    val onSwitchChange: ((SettingsSwitchAction, Boolean) -> Unit)? = null

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by position in every adapter callback; it is public and mutable, but only submitList
     * sends change notifications after replacing its contents.
     */
    val items = mutableListOf<ListItem>()

    override fun getItemViewType(position: Int): Int {

        // Item kinds not listed here fall back to view type 0, so they get whichever holder
        // onCreateViewHolder picks for that value.
        return when (items[position]) {
            is ListItem.ImageItem -> SettingsType.IMAGE.ordinal
            is ListItem.HeaderItem -> SettingsType.HEADER.ordinal
            is ListItem.DividerItem -> SettingsType.SPACE.ordinal
            is ListItem.ButtonItem -> SettingsType.BUTTON.ordinal
            is ListItem.SwitchLocalItem -> SettingsType.SWITCH_LOCAL.ordinal
            is ListItem.SwitchRemoteItem -> SettingsType.SWITCH_REMOTE.ordinal
            is ListItem.ValueButtonItem -> SettingsType.VALUE_BUTTON.ordinal
            else -> 0
        }
    }

    override fun getItemCount(): Int {

        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast relies on every holder created in onCreateViewHolder being a
        // SettingsViewHolder, whose bind receives the item as a plain ListItem.
        with(holder as SettingsViewHolder<ListItem>) {

            val item = items[position]

            // getOrNull yields null past the end, so the last row never shows a divider.
            val nextItem = items.getOrNull(position + 1)

            // A divider appears only when a regular row follows: for [Header, Button, Button,
            // Divider] the Header and first Button get true, and the second Button gets false
            // because a DividerItem follows it.
            bind(
                item = item,
                showDivider = nextItem != null && nextItem !is ListItem.HeaderItem && nextItem !is ListItem.DividerItem
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Each branch compares viewType with an ordinal produced by getItemViewType, so the two
        // mappings have to be changed together when a type is added.
        return when {

            viewType == SettingsType.IMAGE.ordinal -> {
                val handler = ImageItemClickHandler(this)

                // Every layout is inflated with attachToParent false because RecyclerView attaches
                // the holder's view itself.
                val binding: ProgressAvatarBinding = DataBindingUtil.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* layoutId = */ R.layout.item_settings_image,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )

                InitialsItemViewHolder(binding, handler)
            }

            viewType == SettingsType.HEADER.ordinal -> {
                val binding: TextBinding = DataBindingUtil.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* layoutId = */ R.layout.item_settings_header,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )

                TextItemViewHolder(binding)
            }

            viewType == SettingsType.SPACE.ordinal -> {

                val binding: SimpleLayoutBaseBinding = DataBindingUtil.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* layoutId = */ R.layout.item_settings_space,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )

                EmptyItemViewHolder(binding)
            }

            viewType == SettingsType.BUTTON.ordinal -> {
                val handler = ItemClickHandler(this)

                val binding: RelativeCardBinding = DataBindingUtil.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* layoutId = */ R.layout.item_settings_button,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )

                IconItemViewHolder(binding, handler)
            }

            viewType == SettingsType.VALUE_BUTTON.ordinal -> {
                val handler = HeaderClickHandler(this)

                val binding: IconTextBinding3 = DataBindingUtil.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* layoutId = */ R.layout.item_settings_value_button,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )

                DividerTextViewHolder(binding, handler)
            }

            // SWITCH_LOCAL gets a holder with no handler; any view type not matched above,
            // SWITCH_REMOTE included, reaches the else branch and gets a SwitchChangeHandler, with
            // both using item_settings_switch.
            viewType == SettingsType.SWITCH_LOCAL.ordinal -> {

                val binding: SwitchRowBinding3 = DataBindingUtil.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* layoutId = */ R.layout.item_settings_switch,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )

                PreferenceSwitchViewHolder(binding)
            }

            else -> {
                val handler = SwitchChangeHandler(this)

                val binding: SwitchRowBinding3 = DataBindingUtil.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* layoutId = */ R.layout.item_settings_switch,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )

                SwitchActionViewHolder(binding, handler)
            }
        }
    }

    fun submitList(newItems: List<ListItem>) {

        // With equal lengths the rows are overwritten in place and every position is reported as
        // changed, so RecyclerView rebinds them without any insertions or removals.
        if (items.size == newItems.size) {
            items.clear()
            items.addAll(newItems)
            notifyItemRangeChanged(0, items.size)
        } else {

            // No item is treated as matching, so every row is replaced
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return false
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return false
                }

                override fun getOldListSize(): Int {
                    return items.size
                }

                override fun getNewListSize(): Int {
                    return newItems.size
                }

            })

            // calculateDiff has already run synchronously against the old items, which is why
            // clearing waits until now; clearing first would report an old size of 0. With 3 old
            // and 5 new rows, dispatchUpdatesTo reports 3 removals and 5 insertions.
            items.clear()
            items.addAll(newItems)
            result.dispatchUpdatesTo(this)
        }
    }
}
