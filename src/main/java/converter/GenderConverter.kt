/*
 * Room converter pair for Gender. Both directions go through Moshi's Gender adapter, so what is
 * stored is exactly that adapter's JSON value.
 */
package converter

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import nu.veldezo.shared.data.model.Gender

/**
 * Stores a gender as its JSON name ("male", "female", "other") through the [moshi] the database
 * definition sets before the database is built.
 */
object GenderConverter {
    /**
     * Must be set before Room first converts a gender, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var moshi: Moshi

    @TypeConverter
    @JvmStatic
    fun fromGender(gender: Gender?): String? = gender?.let { moshi.adapter(Gender::class.java).toJsonValue(it) as String }

    @TypeConverter
    @JvmStatic
    fun toGender(value: String?): Gender? = value?.let { moshi.adapter(Gender::class.java).fromJsonValue(it) }
}
