package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * An item in the timetable, linked to a race
 *
 * @param title The title of the item
 * @param subtitle The subtitle of the item
 * @param time The time of the item
 * @param icon The icon of the item
 * @param race_id The id of the race this item is linked to
 */
@JsonClass(generateAdapter = true)
data class TimetableItem(
    val title: String,
    val subtitle: String,
    val time: ZonedDateTime,
    val icon: Icon?,
    val raceId: Int
)
