package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json as SerializedName

/**
 * The wire names are the snake_case strings; renaming a constant keeps the JSON stable while the
 * annotation is unchanged.
 */
enum class FilterType {
    @SerializedName(name = "text_input")
    TEXT_INPUT,
    @SerializedName(name = "text_picker")
    TEXT_PICKER,
    @SerializedName(name = "date_picker")
    DATE_PICKER,
    @SerializedName(name = "date_sheet")
    DATE_SHEET,
    @SerializedName(name = "button")
    BUTTON,
    @SerializedName(name = "toggle")
    TOGGLE,
    @SerializedName(name = "slider")
    SLIDER,
    @SerializedName(name = "range_slider")
    RANGE_SLIDER
}
