/*
 * Describes one filter control as a Parcelable value: its key, input type and order are required,
 * while labels, choices, numeric bounds and target screen default to null.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FilterOption(
    val key: String,
    val title: String? = null,
    val placeholder: String? = null,
    val inputType: FilterType,
    val options: List<TextOption>? = null,
    val minValue: Double? = null,
    val maxValue: Double? = null,
    val buttonTitle: String? = null,
    val screen: FilterScreenType? = null,
    val order: Int
) : Parcelable
