/*
 * Writes the days, hours, minutes and seconds left before the race starts into the holder's
 * subtitle. It then posts itself again on the holder's handler. The loop keeps going until someone
 * removes the callbacks from that handler, as RaceAdapter does through clearHandlers.
 */
package program

import android.content.Context
import app.util.toEpochMillis
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlin.math.max
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.toDurationParts

// Shows the time left until the race starts
class CountdownRunnable(
    private val race: Race,
    private val holder: RaceViewHolder,
    private val context: Context,
) : Runnable {
    override fun run() {
        // The result is clamped at 0, so once the start time has passed every part shows as zero
        // and none goes negative.
        val delta = max(
            race.start.toEpochMillis() - ZonedDateTime.now().toEpochMillis(),
            0L
        )

        val countdown = delta.toDurationParts()

        // Each part is the number followed by only the first character of its localized unit
        // string. The four parts are joined with spaces and inserted into the status template.
        holder.binding.subtitleText.setText(
            context.getString(
                R.string.program_race_status_before,
                "%s %s %s %s".format(
                    *arrayOf(
                        "${countdown[TimeUnit.DAYS]}${context.getString(R.string.timeline_counter_unit_days).first()}",
                        "${countdown[TimeUnit.HOURS]}${context.getString(R.string.timeline_counter_unit_hours).first()}",
                        "${countdown[TimeUnit.MINUTES]}${context.getString(R.string.timeline_counter_unit_minutes).first()}",
                        "${countdown[TimeUnit.SECONDS]}${context.getString(R.string.timeline_counter_unit_seconds).first()}"
                    )
                )
            )
        )

        // Update again in a second
        holder.handler.postDelayed(this, 1000L)
    }
}
