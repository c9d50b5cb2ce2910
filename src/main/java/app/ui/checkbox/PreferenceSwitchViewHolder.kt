/*
 * Shows a switch row whose checked state lives in the shared default preferences under the item's
 * key. The constructor tints thumb and track from the current event's primary colour. bind
 * restores the stored value before attaching a listener that writes each toggle back through
 * SavePreferenceLambda.
 */
package app.ui.checkbox

import android.view.View
import android.widget.CompoundButton
import app.databinding.SwitchRowBinding3
import app.race.ListItem
import app.theme.EventColors
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import com.google.android.material.color.MaterialColors
import nl.meetmijntijd.greatrun.R

class PreferenceSwitchViewHolder(val binding: SwitchRowBinding3) :
    SettingsViewHolder<ListItem.SwitchLocalItem>(binding) {

    init {

        // Falls back to the colorPrimary resource when there is no current event or it has no
        // primary colour string.
        val primaryColor =
            EventColors.currentEvent?.colorPrimary?.toColorInt() ?: ContextCompat.getColor(
                EventColors.context,
                R.color.colorPrimary
            )

        // Two state sets, checked and not checked, pair by index with the colour arrays below.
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

    override fun bind(item: ListItem.SwitchLocalItem, showDivider: Boolean) {
        binding.run {
            icon.visibility = View.GONE
            label.text = binding.root.context.getString(item.name)
            // The old listener is cleared before isChecked is set, so restoring a recycled row
            // does not write a preference for the previous item.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = preferences.getBoolean(item.preference, item.defaultChecked)
            toggle.setOnCheckedChangeListener(CheckedChangeListener(this@PreferenceSwitchViewHolder, item))
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE
        }
    }

    /**
     * Captures the item at bind time, so each toggle saves under the key of the row currently
     * bound.
     */
    private class CheckedChangeListener(private val holder: PreferenceSwitchViewHolder, private val item: ListItem.SwitchLocalItem) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
            holder.preferences.edit { SavePreferenceLambda(item, checked).invoke(this) }
        }
    }

}
