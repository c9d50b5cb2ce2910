/*
 * Wraps a PoiBinding and registers onPoiClick once, at construction, through the imported
 * item-click extension.
 */
package race.detail

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PoiBinding
import nu.veldezo.event_core.setOnItemClickListener as setPoiClickListener

class PoiViewHolder(
    val binding: PoiBinding,
    onPoiClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        setPoiClickListener(onPoiClick)
    }
}
