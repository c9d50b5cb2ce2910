/*
 * Holds a title-row binding together with the callback that reports a chosen option and its
 * position.
 */
package app.ui.checkbox

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleRowBinding
import race.UnitLabel as SelectionOption

class SelectionViewHolder(
    val binding: TitleRowBinding, val onSelect: (position: Int, value: SelectionOption) -> Unit
) : RecyclerView.ViewHolder(binding.root)
