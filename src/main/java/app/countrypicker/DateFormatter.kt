/*
 * Turns a ZonedDateTime into two-digit day, month and four-digit year, dash-separated.
 */
package app.countrypicker

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

val DateFormatter = { time: ZonedDateTime ->
    time.format(
        DateTimeFormatter.ofPattern("dd-MM-yyyy"),
    )
}
