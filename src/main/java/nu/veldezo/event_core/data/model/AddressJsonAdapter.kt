/*
 * Converts Address to and from a JSON object whose keys are snake_case, such as house_number and
 * postal_code. Reading walks the object once, matches each key against a fixed option list and
 * stores its value in a local. Writing emits all six keys in a fixed order. Because every field is
 * optional, parsing never fails over an absent key.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Address>() {
  /**
   * The position in this list is the index selectName returns, so it must stay in step with the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("organization", "street",
      "house_number", "postal_code", "city", "country")

  /**
   * All six properties are nullable strings, so this one adapter serves every key.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "organization")

  override fun fromJson(reader: JsonReader): Address {
    var organization: String? = null
    var street: String? = null
    var houseNumber: String? = null
    var postalCode: String? = null
    var city: String? = null
    var country: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the JSON overwrites the earlier value, so the last one wins. An absent
      // key leaves its field null.
      when (reader.selectName(options)) {
        0 -> organization = stringAdapter.fromJson(reader)
        1 -> street = stringAdapter.fromJson(reader)
        2 -> houseNumber = stringAdapter.fromJson(reader)
        3 -> postalCode = stringAdapter.fromJson(reader)
        4 -> city = stringAdapter.fromJson(reader)
        5 -> country = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Address(
        organization = organization,
        street = street,
        houseNumber = houseNumber,
        postalCode = postalCode,
        city = city,
        country = country
    )
  }

  override fun toJson(writer: JsonWriter, value_: Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization")
    stringAdapter.toJson(writer, value_.organization)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("house_number")
    stringAdapter.toJson(writer, value_.houseNumber)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Address)"
}
