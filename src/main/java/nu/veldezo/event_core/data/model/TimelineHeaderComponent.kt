/*
 * Lists the three kinds of timeline header component: a Counter with a title and a date-time, a
 * Button with a title plus optional styling, action and url, and a Statistics block with a list of
 * values. Which subclass a JSON object becomes is decided by its "type" label in
 * TimelineHeaderComponentJsonAdapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
sealed class TimelineHeaderComponent {

    /**
     * Moshi has no built-in ZonedDateTime adapter, so parsing a Counter relies on one being
     * registered with the Moshi instance.
     */
    @JsonClass(generateAdapter = true)
    data class Counter(
        val title: String,
        val dateTime: ZonedDateTime,
    ) : TimelineHeaderComponent()

    @JsonClass(generateAdapter = true)
    data class Button(
        val icon: Icon?,
        val iconColor: HeaderButtonColor?,
        val textColor: HeaderButtonColor?,
        val backgroundColor: HeaderButtonColor?,
        val buttonTitle: String,
        val action: ButtonAction?,
        val url: String?,
    ) : TimelineHeaderComponent()

    @JsonClass(generateAdapter = true)
    data class Statistics(
        val title: String?,
        val values: List<BasicStatistics>,
    ) : TimelineHeaderComponent()
}
