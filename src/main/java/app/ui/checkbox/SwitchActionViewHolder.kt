/*
 * Shows a switch row for a remote setting, with an optional icon, a title from the action, and a
 * checked state taken from the item's currentValue. Tints are computed once per holder in the
 * constructor. Toggling stores nothing here; it reports the action and the new state to
 * onSwitchChanged.
 */
package app.ui.checkbox

import android.view.View
import android.widget.CompoundButton
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import app.databinding.SwitchRowBinding3
import app.race.ListItem
import app.theme.EventColors
import com.google.android.material.color.MaterialColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.SettingsSwitchAction

class SwitchActionViewHolder(
    val binding: SwitchRowBinding3,
    val onSwitchChanged: (SettingsSwitchAction, Boolean) -> Unit
) : SettingsViewHolder<ListItem.SwitchRemoteItem>(binding) {

    init {
        // The primary colour comes from the current event's colour string, or else from the
        // colorPrimary resource.
        val primaryColor =
            EventColors.currentEvent?.colorPrimary?.toColorInt() ?: ContextCompat.getColor(
                EventColors.context,
                R.color.colorPrimary
            )

        // The checked and unchecked state sets pair by index with the colour arrays below.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        binding.toggle.thumbTintList = ColorStateList(
            states, intArrayOf(
                primaryColor,
                MaterialColors.getColor(binding.root, R.attr.colorOnBackground)
            )
        )

        binding.toggle.trackTintList = ColorStateList(
            states, intArrayOf(
                ColorUtils.setAlphaComponent(primaryColor, (0.51f * 255).toInt()),
                ContextCompat.getColor(binding.root.context, R.color.color_on_background_12)
            )
        )
    }

    override fun bind(item: ListItem.SwitchRemoteItem, showDivider: Boolean) {

        binding.run {

            icon.run {
                // Hidden when there is no icon; a recycled holder's previous image stays set but
                // invisible.
                item.iconResId?.let { setImageResource(it) }
                visibility = if (item.iconResId != null) View.VISIBLE else View.GONE
            }

            label.text = binding.root.context.getString(item.action.titleRes)
            // Detaching first keeps the isChecked assignment from calling onSwitchChanged with the
            // previous item's action.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = item.currentValue
            toggle.setOnCheckedChangeListener(CheckedChangeListener(this@SwitchActionViewHolder, item))
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * Captures the item at bind time, so each toggle reports the action of the row currently
     * bound.
     */
    private class CheckedChangeListener(private val holder: SwitchActionViewHolder, private val item: ListItem.SwitchRemoteItem) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
            holder.onSwitchChanged(item.action, checked)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
