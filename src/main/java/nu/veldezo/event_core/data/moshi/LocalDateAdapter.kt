package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Dates travel as ISO offset date-times; only the UTC calendar day is kept.
 */
class LocalDateAdapter {
    @FromJson
    fun fromJson(string: String?): LocalDate? {
        if (string == null) return null
        // The instant is shifted to UTC before taking the date, e.g. 2020-05-01T01:00+02:00 reads
        // as 2020-04-30.
        return ZonedDateTime
            .parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .withZoneSameInstant(ZoneId.of("UTC"))
            .toLocalDate()
    }

    /**
     * Writes midnight UTC, e.g. 2020-04-30 becomes 2020-04-30T00:00Z, which reads back to the same
     * date.
     */
    @ToJson
    fun toJson(date: LocalDate?) =
        date
            ?.atStartOfDay(ZoneId.of("UTC"))
            ?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
