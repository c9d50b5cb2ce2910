/*
 * Base holder for filter rows: subclasses bind a nullable current value of type T with its option.
 */
package app.filter.ui

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.FilterOption

abstract class FilterViewHolder<T>(
    binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: T?, option: FilterOption)
}
