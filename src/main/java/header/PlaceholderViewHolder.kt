/*
 * Holds a header placeholder row bound to FlowBinding; its view type constant is 0.
 */
package header

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FlowBinding

class PlaceholderViewHolder(
    val binding: FlowBinding,
) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    companion object {
        const val viewType: Int = 0
    }
}
