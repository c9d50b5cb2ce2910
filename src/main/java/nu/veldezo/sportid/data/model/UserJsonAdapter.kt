/*
 * Converts User to and from a JSON object for Moshi with nine snake_case keys. The constructor
 * resolves seven adapters from the Moshi instance, including Date, Gender and Images, so that
 * instance must be able to build each of them or construction throws. fromJson fills nullable
 * locals as keys arrive and builds User after endObject. toJson writes the keys back in
 * declaration order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import com.squareup.moshi.internal.Util as JsonExceptions
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Index order must match the when branches: 0 id, 1 first_name, 2 last_name, 3 date_of_birth,
     * 7 avatar and 8 age.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "first_name", "last_name", "date_of_birth",
            "email", "country", "gender", "avatar", "age")

    /**
     * Uses the primitive Long class, whereas age below uses javaObjectType, since id is a non-null
     * property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Shared by first_name and last_name, which are both required. email and country use the
     * nullable String adapter instead.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "first_name")

    /**
     * Date has no adapter built into Moshi, so this lookup relies on one registered on the Moshi
     * passed in. Its result may be null.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "date_of_birth")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java,
            emptySet(), "gender")

    /**
     * Typed non-null, yet fromJson may still return null, which the avatar branch turns into
     * unexpectedNull.
     */
    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(Images::class.java, emptySet(),
            "avatar")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "age")

    /**
     * id, first_name, last_name and avatar are required. A JSON null for any of them throws
     * unexpectedNull when read. Absence throws missingProperty after endObject, checked in that
     * order, so {} reports id. The other five fields treat null and absence alike, and a repeated
     * key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): User {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: Date? = null
        var email: String? = null
        var country: String? = null
        var gender: Gender? = null
        var avatar: Images? = null
        var age: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id",
                        reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "first_name",
                        "first_name", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "last_name",
                        "last_name", reader)
                // date_of_birth has no null check, so a JSON null leaves dateOfBirth null.
                3 -> dateOfBirth = dateAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> country = nullableStringAdapter.fromJson(reader)
                6 -> gender = nullableGenderAdapter.fromJson(reader)
                7 -> avatar = imagesAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("avatar",
                        "avatar", reader)
                8 -> age = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return User(
                id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
                firstName = firstName ?: throw JsonExceptions.missingProperty("first_name", "first_name",
                        reader),
                lastName = lastName ?: throw JsonExceptions.missingProperty("last_name", "last_name", reader),
                dateOfBirth = dateOfBirth,
                email = email,
                country = country,
                gender = gender,
                avatar = avatar ?: throw JsonExceptions.missingProperty("avatar", "avatar", reader),
                age = age
        )
    }

    /**
     * Keys go out in the same order as options. Null optional fields are passed through and
     * handled according to the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)

        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)

        writer.name("date_of_birth")
        dateAdapter.toJson(writer, value_.dateOfBirth)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)

        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)

        writer.name("avatar")
        imagesAdapter.toJson(writer, value_.avatar)

        writer.name("age")
        nullableIntAdapter.toJson(writer, value_.age)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
