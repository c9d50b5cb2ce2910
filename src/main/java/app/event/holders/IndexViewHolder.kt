/*
 * Holds a row binding and an Int callback for the caller, and sets no listener itself.
 */
package app.event.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTitleBinding

class IndexViewHolder(
    val binding: IconTitleBinding,
    val onIndexClicked: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
