package app.countrypicker

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RangeSliderBinding2

/**
 * The ViewHolder for [RangeSliderBinding2]
 *
 * @property binding The ViewBinding for this ViewHolder
 * @property onSliderChanged The event listener for slider changes
 */
class RangeSliderHolder(
    @JvmField val binding: RangeSliderBinding2,
    val onSliderChanged: (List<Int>) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Keeps layout transitions in the container from animating parent views of the list.
     */
    init {
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
    }
}
