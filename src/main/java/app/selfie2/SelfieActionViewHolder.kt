/*
 * Holds one row's binding and registers the position click callback once, when the holder is
 * created, through the imported setOnItemClickListener extension.
 */
package app.selfie2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding
import nu.veldezo.event_core.setOnItemClickListener as bindClick

class SelfieActionViewHolder(
    val binding: IconTextBinding,
    onClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        bindClick(onClick)
    }
}
