package nu.veldezo.shared.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import nl.meetmijntijd.greatrun.R
import com.squareup.moshi.Json

/**
 * Moshi builds no adapter for this enum; the wire value for each constant is the key in its
 * Json annotation.
 */
@JsonClass(generateAdapter = false)
@Keep
enum class Gender(
    val key: String,
    val translatedName: Int,
) {
    /**
     * The constructor key must match the annotated name, as both describe the same value.
     */
    @Json(name = "male")
    MALE("male", R.string.general_gender_male),

    @Json(name = "female")
    FEMALE("female", R.string.general_gender_female),

    @Json(name = "other")
    OTHER("other", R.string.general_gender_other);

    companion object
}
