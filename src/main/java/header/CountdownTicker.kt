/*
 * Updates a countdown row once a second until the target time, rescheduling itself on the holder's
 * handler and cancelling it at zero.
 */
package header

import app.util.toEpochMillis
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import nu.veldezo.event_core.toDurationParts

class CountdownTicker(
    private val time: ZonedDateTime,
    private val holder: CountdownViewHolder,
) : Runnable {
    override fun run() {
        val target = time.toEpochMillis()

        val now = ZonedDateTime.now().toEpochMillis()

        // A past target is clamped to zero, so the row shows zeros and stops instead of counting
        // negative.
        val diff = (target - now).coerceAtLeast(0)

        val values = diff.toDurationParts()

        holder.binding.days.text = values[TimeUnit.DAYS].toString()
        holder.binding.hours.text = values[TimeUnit.HOURS].toString()
        holder.binding.minutes.text = values[TimeUnit.MINUTES].toString()
        holder.binding.seconds.text = values[TimeUnit.SECONDS].toString()

        if (diff <= 0) holder.cancelTimer()
        else holder.handler.postDelayed(this, 1000)
    }
}
