package app.countrypicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconLabelHolder
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnItemClickListener as setOnItemClick

/**
 * The ViewHolder for an [IconLabelHolder] item
 *
 * @property binding The ViewBinding for this ViewHolder
 * @param onItemClick The lambda to invoke when the item is clicked
 */
class LinearSetupHolder(
    val binding: IconLabelHolder,
    onItemClick: (Int) -> Unit,
) :
    RecyclerView.ViewHolder(
        when (binding.type) {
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
    companion object {
        /** Inflates a sport option of the filter's sport section into [parent]'s context. */
        fun create(parent: ViewGroup, onItemClick: (Int) -> Unit): LinearSetupHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_filter_sport_option, parent, false)
            val binding = IconLabelHolder(view as LinearLayout, view.findViewById(R.id.icon), view.findViewById(R.id.label), 0)
            return LinearSetupHolder(binding, onItemClick)
        }
    }
}
