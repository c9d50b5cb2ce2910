/*
 * Builds the footer row of a paged list by inflating item_loader through data binding; the holder
 * keeps no reference to the binding, only its root view.
 */
package app.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R

/**
 * The "load more" row at the end of a paged list (a spinner, item_loader); its adapter asks for
 * the next page when it binds this row.
 */
class LoadMoreViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * attachToRoot is false because the RecyclerView adds the row itself.
         */
        fun createLoadMore(parent: ViewGroup) = LoadMoreViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_loader, parent, false)
        )

        /**
         * Same as createLoadMore; both inflate a new row on each call.
         */
        fun create(parent: ViewGroup) = createLoadMore(parent)

    }
}
