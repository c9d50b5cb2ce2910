package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class Shortcut {

    object Empty : Shortcut()

    @JsonClass(generateAdapter = true)
    data class Custom(
        val id: Long,
        val name: String,
        val subtitle: String,
        val description: String?,
        val btn_url: String?,
        val btn_text: String?,
    ) : Shortcut()

}
