package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ranking(
    val id: Long,
    val name: String,
    val race_id: Long,
    val filterable: Boolean = false
)
