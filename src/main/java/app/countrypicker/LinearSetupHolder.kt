package app.countrypicker

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconLabelHolder
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick

/**
 * The ViewHolder for an [IconLabelHolder] item
 *
 * @property binding The ViewBinding for this ViewHolder
 * @param onItemClick The lambda to invoke when the item is clicked
 */
class LinearSetupHolder(
    val binding: IconLabelHolder,
    onItemClick: (Any) -> Unit,
) :
    RecyclerView.ViewHolder(
        when (binding.mode) {
            /**
             * Both branches pass the same container, so the ViewHolder's root view never depends
             * on the binding mode.
             */
            0 -> binding.container
            else -> binding.container
        },
    ) {
    init {
        // Registered once here so each holder instance wires the click callback a single time.
        setOnItemClick(onItemClick)
    }
}
