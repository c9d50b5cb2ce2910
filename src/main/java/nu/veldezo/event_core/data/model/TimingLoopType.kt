/*
 * Lists the timing loop kinds, each with its JSON name and display icon.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class TimingLoopType(val icon: Icon) {
    @Json(name = "start") START(Icon.START),
    @Json(name = "finish") FINISH(Icon.FINISH),
    @Json(name = "split") SPLIT(Icon.CLOCK),;
}
