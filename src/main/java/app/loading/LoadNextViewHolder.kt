package app.loading

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/**
 * The last row of a paged list while more can be loaded: a spinner; binding it asks for the next
 * page.
 */
class LoadNextViewHolder(progressBar: ProgressBar) : RecyclerView.ViewHolder(progressBar) {
    companion object {
        fun create(parent: ViewGroup) = LoadNextViewHolder(
            ProgressBar(parent.context).apply {
                isIndeterminate = true
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }
}
