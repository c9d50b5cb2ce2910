/*
 * Holds a race row's binding together with one Handler on the main looper, which CountdownRunnable
 * posts to. clearHandlers drops every pending callback and message on that handler. Instances come
 * only from create, which inflates the binding without attaching it to the parent, and the click
 * callback is registered once when the holder is built.
 */
package program

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileHeaderBinding3
import nu.veldezo.event_core.setOnItemClickListener as bindClick

class RaceViewHolder private constructor(
    val binding: ProfileHeaderBinding3,
    onClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The handler uses the main looper, so the countdown text is always updated on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        bindClick(onClick)
    }

    fun clearHandlers() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        fun create(parent: ViewGroup, onClick: (Int) -> Unit): RaceViewHolder {
            val binding = ProfileHeaderBinding3.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RaceViewHolder(binding, onClick)
        }
    }
}
