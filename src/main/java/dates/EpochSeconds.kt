package dates

import java.time.ZonedDateTime

/** The instant of [dateTime] in whole seconds since the epoch (1970-01-01T00:00Z). */
fun toEpochSeconds(dateTime: ZonedDateTime): Long = dateTime.toEpochSecond()
