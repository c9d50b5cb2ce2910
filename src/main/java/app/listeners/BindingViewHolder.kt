package app.listeners

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A [ViewHolder] that has data binding
 */
abstract class BindingViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Returning null makes the touch callback skip this holder's view.
     */
    abstract fun getRootView(): View?
}
