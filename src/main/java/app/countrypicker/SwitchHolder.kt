package app.countrypicker

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwitchItemBinding
import views.colorResOf
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.RaceState

/**
 * The ViewHolder for [SwitchItemBinding]
 *
 * @property binding The ViewBinding for this ViewHolder
 * @property onRaceStateSelected The event listener for clicks on the race state toggle button
 */
class SwitchHolder(
    val binding: SwitchItemBinding,
    val onRaceStateSelected: (List<RaceState>?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The switch is tinted from the theme's colorPrimary attribute, resolved through the root
     * view's context.
     */
    init {
        binding.switchItem.setSwitchColor(
            binding.root.colorResOf(R.attr.colorPrimary),
        )
    }
}
