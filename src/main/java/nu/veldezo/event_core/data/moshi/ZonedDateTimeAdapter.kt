package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * An adapter for [ZonedDateTime] types.
 *
 * This adapter automatically converts ZonedDateTime instances to UTC when serialized and interprets them accordingly
 * when deserialized. It ensures consistent timezone handling by standardizing all times to UTC.
 */
class ZonedDateTimeAdapter
{
    /**
     * Deserializes a JSON string into a [ZonedDateTime] instance.
     *
     * This function parses the JSON string using the ISO-8601 format and converts the result
     * to the UTC timezone.
     *
     * @param value The [String] representing the time in JSON format.
     * @return A [ZonedDateTime] instance in UTC or null if the input value is null.
     */
    @FromJson
    fun fromJson(value: String?): ZonedDateTime?
    {
        // A null string maps to null; a string without an explicit offset makes parse throw rather
        // than assume a zone.
        return value?.let {
            // Normalising to UTC keeps the instant and drops the original offset, so
            // "2020-01-01T10:00+02:00" becomes 08:00Z.
            ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                .withZoneSameInstant(ZoneId.of("UTC"))
        }
    }

    /**
     * Serializes a [ZonedDateTime] instance into a JSON string.
     *
     * This function converts the [ZonedDateTime] to UTC before formatting it into the ISO-8601 format.
     *
     * @param time The [ZonedDateTime] instance to serialize.
     * @return A [String] representing the time in ISO-8601 format or null if the input time is null.
     */
    @ToJson
    fun toJson(time: ZonedDateTime?): String?
    {
        // Output always carries a "Z" offset, so any round trip through this adapter loses the
        // caller's zone.
        return time?.withZoneSameInstant(ZoneId.of("UTC"))?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
