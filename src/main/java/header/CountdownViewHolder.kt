/*
 * Countdown row holder whose main-thread handler runs the ticker; cancelTimer removes every
 * pending callback and message on that handler.
 */
package header

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseCountdownBinding

class CountdownViewHolder(
    val binding: BaseCountdownBinding,
) :
    RecyclerView.ViewHolder(binding.root) {
    val handler = Handler(Looper.getMainLooper())

    fun cancelTimer() {
        handler.removeCallbacksAndMessages(null)
    }
}
