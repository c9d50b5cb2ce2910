/*
 * Maps Location to and from a JSON object with twelve snake_case keys for Moshi. The constructor
 * builds four adapters once and shares them: a boxed Long for id, a nullable String for the eight
 * text fields, a Double for both coordinates and a nullable Images. fromJson gathers values into
 * locals and constructs Location after endObject. toJson emits all twelve keys in declaration
 * order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonExceptions
import nu.veldezo.shared.data.model.Images

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * A name's position here is the index selectName returns: 0 is id, 6 latitude, 7 longitude, 8
     * images and 11 website. Keep this list in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "street", "house_number", "city",
            "postal_code", "latitude", "longitude", "images", "phone", "email", "website")

    /**
     * javaObjectType asks for the boxed Long type, so the adapter's type admits null for id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * One instance serves all eight optional text fields, not only name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Used for both coordinates. Its results are checked for null below, because latitude and
     * longitude are non-null in Location.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "latitude")

    private val nullableImagesAdapter: JsonAdapter<Images?> = moshi.adapter(Images::class.java,
            emptySet(), "images")

    /**
     * Only latitude and longitude are required. Every other field stays null both when its key is
     * absent and when it holds JSON null, so the two cases cannot be told apart afterwards. A
     * repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): Location {
        var id: Long? = null
        var name: String? = null
        var street: String? = null
        var houseNumber: String? = null
        var city: String? = null
        var postalCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var images: Images? = null
        var phone: String? = null
        var email: String? = null
        var website: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> street = nullableStringAdapter.fromJson(reader)
                3 -> houseNumber = nullableStringAdapter.fromJson(reader)
                4 -> city = nullableStringAdapter.fromJson(reader)
                5 -> postalCode = nullableStringAdapter.fromJson(reader)
                // A null coordinate is rejected with its key name as soon as that key is reached,
                // for example {"latitude": null}.
                6 -> latitude = doubleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "latitude",
                        "latitude", reader)
                7 -> longitude = doubleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                        "longitude",
                        "longitude", reader)
                8 -> images = nullableImagesAdapter.fromJson(reader)
                9 -> phone = nullableStringAdapter.fromJson(reader)
                10 -> email = nullableStringAdapter.fromJson(reader)
                11 -> website = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // latitude is checked before longitude, so an object with neither reports latitude as
        // missing.
        return Location(
                id = id,
                name = name,
                street = street,
                houseNumber = houseNumber,
                city = city,
                postalCode = postalCode,
                latitude = latitude ?: throw JsonExceptions.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw JsonExceptions.missingProperty("longitude", "longitude",
                        reader),
                images = images,
                phone = phone,
                email = email,
                website = website
        )
    }

    /**
     * Null properties are handed to their adapters as null. Whether their keys then appear in the
     * output depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)

        writer.name("house_number")
        nullableStringAdapter.toJson(writer, value_.houseNumber)

        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)

        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)

        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)

        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)

        writer.name("images")
        nullableImagesAdapter.toJson(writer, value_.images)

        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Location)"
}
