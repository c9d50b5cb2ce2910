/*
 * Converts EventCategoryCollection to and from JSON, handing each field to an adapter taken from
 * the Moshi instance at construction. Reading walks the object once, matches names against a fixed
 * options list and skips unknown names. It then builds the result in one of two ways. If items was
 * present, it uses the primary constructor; otherwise it uses the reflective defaults constructor
 * so items takes its declared default. Writing emits all three fields in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.internal.Util as JsonExceptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class EventCategoryCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<EventCategoryCollection>() {
  /**
   * selectName returns the index in this list, so 0 is category, 1 is count and 2 is items; the
   * when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "count", "items")

  private val categoryAdapter: JsonAdapter<EventCategory> = moshi.adapter(EventCategory::class.java,
      emptySet(), "category")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  private val itemsAdapter: JsonAdapter<List<Event>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
      "items")

  /**
   * Caches the reflective constructor lookup; Volatile makes a lookup done on one thread visible
   * to others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EventCategoryCollection>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EventCategoryCollection)"

  override fun fromJson(reader: JsonReader): EventCategoryCollection {
    var category: EventCategory? = null
    var count: Int? = null
    var items: List<Event>? = null
    // Bit 2 is cleared once "items" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent key fails later
        // with missingProperty.
        0 -> category = categoryAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("category",
            "category", reader)
        1 -> count = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("count", "count", reader)
        2 -> {
          items = itemsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("items", "items", reader)
          // (1 shl 2).inv() is all ones except bit 2, so mask0 goes from -1 to -5.
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to -5 only when items was read, so every argument has a value and no default is
    // needed.
    if (mask0 == (1 shl 2).inv()) {
      return EventCategoryCollection(
          category = category ?: throw JsonExceptions.missingProperty("category", "category", reader),
          count = count ?: throw JsonExceptions.missingProperty("count", "count", reader),
          items = items as List<Event>
      )
    } else {
      // Let the synthetic defaults constructor fill in the missing items
      val localConstructor: Constructor<EventCategoryCollection> = this.constructorRef
          ?: EventCategoryCollection::class.java.getDeclaredConstructor(EventCategory::class.java,
              Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
              JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit 2 in the mask makes the synthetic constructor ignore the null items argument and
      // use emptyList(); the final null fills the marker parameter.
      return localConstructor.newInstance(
          category ?: throw JsonExceptions.missingProperty("category", "category", reader),
          count ?: throw JsonExceptions.missingProperty("count", "count", reader),
          items,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EventCategoryCollection?) {
    if (value == null) {
      // Rejects a null value; writing a nullable collection needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
