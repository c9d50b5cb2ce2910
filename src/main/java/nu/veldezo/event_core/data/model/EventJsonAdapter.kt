/*
 * Reads and writes Event as a JSON object with snake_case keys, using one delegate adapter per
 * property type, each obtained from Moshi when the adapter is built. fromJson walks the object
 * once and stores each recognised key in a nullable local. A bit mask records which of the two
 * defaulted parameters, all_sports and is_favorite, actually appeared. When both appeared, the
 * Event constructor is called directly; otherwise Kotlin's synthetic defaults constructor is found
 * by reflection, cached in constructorRef and given the mask, so Event fills in its own defaults.
 * toJson writes every property in the order of the options list.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util as JsonExceptions

class EventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Event>() {
  /**
   * A key's position here is both the index selectName returns and its bit position in mask0. For
   * example, all_sports is index 18 and is_favorite is index 24, so reordering or inserting keys
   * would break the when branches and the mask constants together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "image_url", "logo_url",
      "timeline_welcome_image_url", "timeline_welcome_title", "timeline_welcome_text",
      "tracking_image_url", "live_tracking_title", "live_tracking_text", "date_from", "color_primary",
      "color_secondary", "city", "country", "latitude", "longitude", "description", "all_sports",
      "state", "register_url", "website", "active_runner_count", "application", "is_favorite",
      "privacy_policy_url", "terms_conditions_url")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")
  /**
   * Shared by name, city and country; each caller rejects a null result itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
  /**
   * Shared by every optional string key; a JSON null is stored as null without error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "image_url")
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "date_from")
  /**
   * The boxed Double type lets latitude and longitude be null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
  private val listOfSportAdapter: JsonAdapter<List<Sport>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sport::class.java), emptySet(),
      "all_sports")
  private val raceStateAdapter: JsonAdapter<RaceState> = moshi.adapter(RaceState::class.java,
      emptySet(), "state")
  /**
   * The boxed Int lets active_runner_count be null, and the same boxed type appears in the
   * reflective constructor lookup.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "active_runner_count")
  private val applicationAdapter: JsonAdapter<Application> = moshi.adapter(Application::class.java,
      emptySet(), "application")
  /**
   * Primitive boolean delegate, so the value that passes the unexpectedNull check is never null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_favorite")

  /**
   * Holds the defaults constructor after the first reflective lookup, so later calls skip
   * getDeclaredConstructor. Volatile makes the stored reference visible to other threads using
   * this adapter.
   */
  @Volatile
  private var constructorRef: Constructor<Event>? = null

  override fun fromJson(reader: JsonReader): Event {
    var id: Long? = null
    var name: String? = null
    var imageUrl: String? = null
    var logoUrl: String? = null
    var timelineWelcomeImageUrl: String? = null
    var timelineWelcomeTitle: String? = null
    var timelineWelcomeText: String? = null
    var trackingImageUrl: String? = null
    var liveTrackingTitle: String? = null
    var liveTrackingText: String? = null
    var dateFrom: ZonedDateTime? = null
    var colorPrimary: String? = null
    var colorSecondary: String? = null
    var city: String? = null
    var country: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var description: String? = null
    var allSports: List<Sport>? = null
    var state: RaceState? = null
    var registerUrl: String? = null
    var website: String? = null
    var activeRunnerCount: Int? = null
    var application: Application? = null
    // Starts as false rather than null because the defaults constructor takes a primitive boolean,
    // which cannot receive null. The mask bit, not this value, decides whether Event uses its own
    // default.
    var isFavorite: Boolean? = false
    var privacyPolicyUrl: String? = null
    var termsConditionsUrl: String? = null
    // Every bit starts set. A set bit at a parameter's position tells the defaults constructor to
    // ignore the passed value and use the declared default. Reading all_sports clears bit 18, and
    // reading is_favorite clears bit 24.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A required key given as JSON null throws
      // unexpectedNull at once, while optional keys accept null.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("name", "name", reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> logoUrl = nullableStringAdapter.fromJson(reader)
        4 -> timelineWelcomeImageUrl = nullableStringAdapter.fromJson(reader)
        5 -> timelineWelcomeTitle = nullableStringAdapter.fromJson(reader)
        6 -> timelineWelcomeText = nullableStringAdapter.fromJson(reader)
        7 -> trackingImageUrl = nullableStringAdapter.fromJson(reader)
        8 -> liveTrackingTitle = nullableStringAdapter.fromJson(reader)
        9 -> liveTrackingText = nullableStringAdapter.fromJson(reader)
        10 -> dateFrom = zonedDateTimeAdapter.fromJson(reader)
        11 -> colorPrimary = nullableStringAdapter.fromJson(reader)
        12 -> colorSecondary = nullableStringAdapter.fromJson(reader)
        13 -> city = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("city", "city", reader)
        14 -> country = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("country", "country", reader)
        15 -> latitude = nullableDoubleAdapter.fromJson(reader)
        16 -> longitude = nullableDoubleAdapter.fromJson(reader)
        17 -> description = nullableStringAdapter.fromJson(reader)
        18 -> {
          allSports = listOfSportAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("all_sports",
              "all_sports", reader)
          // 0xfffbffff has only bit 18 clear, so this records that all_sports was present and
          // leaves the other bits unchanged.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> state = raceStateAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("state", "state", reader)
        20 -> registerUrl = nullableStringAdapter.fromJson(reader)
        21 -> website = nullableStringAdapter.fromJson(reader)
        22 -> activeRunnerCount = nullableIntAdapter.fromJson(reader)
        23 -> application = applicationAdapter.fromJson(reader)
        24 -> {
          isFavorite = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("is_favorite",
              "is_favorite", reader)
          // 0xfeffffff has only bit 24 clear, so this records that is_favorite was present.
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
        26 -> termsConditionsUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, leaving the
          // reader at the next key or at the end of the object.
          reader.skipValue()
        }
      }
    }
    // The object is closed before the result is built, so a missing required key is reported only
    // after the whole object has been read.
    reader.endObject()
    // Equality holds only when bits 18 and 24 are both clear, that is, when both defaulted keys
    // appeared. Example: input with is_favorite but no all_sports leaves mask0 at 0xfeffffff,
    // which differs, so the synthetic constructor path runs and Event supplies its default list.
    if (mask0 == 0xfefbffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Event(
          id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
          name = name ?: throw JsonExceptions.missingProperty("name", "name", reader),
          imageUrl = imageUrl,
          logoUrl = logoUrl,
          timelineWelcomeImageUrl = timelineWelcomeImageUrl,
          timelineWelcomeTitle = timelineWelcomeTitle,
          timelineWelcomeText = timelineWelcomeText,
          trackingImageUrl = trackingImageUrl,
          liveTrackingTitle = liveTrackingTitle,
          liveTrackingText = liveTrackingText,
          dateFrom = dateFrom,
          colorPrimary = colorPrimary,
          colorSecondary = colorSecondary,
          city = city ?: throw JsonExceptions.missingProperty("city", "city", reader),
          country = country ?: throw JsonExceptions.missingProperty("country", "country", reader),
          latitude = latitude,
          longitude = longitude,
          description = description,
          allSports = allSports ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<nu.veldezo.event_core.data.model.Sport>"),
          state = state ?: throw JsonExceptions.missingProperty("state", "state", reader),
          registerUrl = registerUrl,
          website = website,
          activeRunnerCount = activeRunnerCount,
          application = application,
          isFavorite = isFavorite!!,
          privacyPolicyUrl = privacyPolicyUrl,
          termsConditionsUrl = termsConditionsUrl
      )
    } else {
      // Some defaulted parameters are missing: use the synthetic constructor with the mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Event> = this.constructorRef ?:
          Event::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              ZonedDateTime::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
              String::class.java, List::class.java, RaceState::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Application::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
                  // The parameter type list above mirrors Event's constructor, followed by the int
                  // mask and the DefaultConstructorMarker. A constructor change that is not
                  // mirrored there makes getDeclaredConstructor throw NoSuchMethodException.
                  this.constructorRef = it
                }
      // Arguments follow Event's constructor order, then mask0 and a null marker. allSports may be
      // null here; the null is ignored because its mask bit is then set and the constructor
      // substitutes its default.
      return localConstructor.newInstance(
          id ?: throw JsonExceptions.missingProperty("id", "id", reader),
          name ?: throw JsonExceptions.missingProperty("name", "name", reader),
          imageUrl,
          logoUrl,
          timelineWelcomeImageUrl,
          timelineWelcomeTitle,
          timelineWelcomeText,
          trackingImageUrl,
          liveTrackingTitle,
          liveTrackingText,
          dateFrom,
          colorPrimary,
          colorSecondary,
          city ?: throw JsonExceptions.missingProperty("city", "city", reader),
          country ?: throw JsonExceptions.missingProperty("country", "country", reader),
          latitude,
          longitude,
          description,
          allSports,
          state ?: throw JsonExceptions.missingProperty("state", "state", reader),
          registerUrl,
          website,
          activeRunnerCount,
          application,
          isFavorite,
          privacyPolicyUrl,
          termsConditionsUrl,
          mask0,
          null
      )
    }
  }

  /**
   * Writes keys in the same order as the options list, passing nullable properties to the nullable
   * adapters. value_ must be non-null; callers that want null output wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Event?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("logo_url")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("timeline_welcome_image_url")
    nullableStringAdapter.toJson(writer, value_.timelineWelcomeImageUrl)
    writer.name("timeline_welcome_title")
    nullableStringAdapter.toJson(writer, value_.timelineWelcomeTitle)
    writer.name("timeline_welcome_text")
    nullableStringAdapter.toJson(writer, value_.timelineWelcomeText)
    writer.name("tracking_image_url")
    nullableStringAdapter.toJson(writer, value_.trackingImageUrl)
    writer.name("live_tracking_title")
    nullableStringAdapter.toJson(writer, value_.liveTrackingTitle)
    writer.name("live_tracking_text")
    nullableStringAdapter.toJson(writer, value_.liveTrackingText)
    writer.name("date_from")
    zonedDateTimeAdapter.toJson(writer, value_.dateFrom)
    writer.name("color_primary")
    nullableStringAdapter.toJson(writer, value_.colorPrimary)
    writer.name("color_secondary")
    nullableStringAdapter.toJson(writer, value_.colorSecondary)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("all_sports")
    listOfSportAdapter.toJson(writer, value_.allSports)
    writer.name("state")
    raceStateAdapter.toJson(writer, value_.state)
    writer.name("register_url")
    nullableStringAdapter.toJson(writer, value_.registerUrl)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value_.website)
    writer.name("active_runner_count")
    nullableIntAdapter.toJson(writer, value_.activeRunnerCount)
    writer.name("application")
    applicationAdapter.toJson(writer, value_.application)
    writer.name("is_favorite")
    // is_favorite is always written, even when it was defaulted on read, so a round trip adds the
    // key.
    booleanAdapter.toJson(writer, value_.isFavorite)
    writer.name("privacy_policy_url")
    nullableStringAdapter.toJson(writer, value_.privacyPolicyUrl)
    writer.name("terms_conditions_url")
    nullableStringAdapter.toJson(writer, value_.termsConditionsUrl)
    writer.endObject()
  }

  /**
   * Label shown when the adapter is logged or printed; it has no effect on parsing.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Event)"
}
