/*
 * Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
 */
package listeners

import android.text.Editable
import android.text.TextWatcher
import nu.veldezo.shared.components.VeldezoInput

/**
 * Calls [listener] once the text of [input] has stopped changing for [DELAY_MILLIS]; each change
 * restarts the wait on the input's handler.
 */
class DelayedTextWatcher(
    private val input: VeldezoInput,
    private val listener: () -> Unit?
) : TextWatcher {

    /**
     * One instance, so removeCallbacks can find and cancel the call posted before.
     */
    private val runnable = Runnable { listener() }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // E.g. keys at 0, 200 and 400 ms cancel the first two posts and call listener once, at 900
        // ms.
        input.handler.removeCallbacks(runnable)
        input.handler.postDelayed(runnable, DELAY_MILLIS)
    }

    companion object {
        const val DELAY_MILLIS = 500L
    }
}
