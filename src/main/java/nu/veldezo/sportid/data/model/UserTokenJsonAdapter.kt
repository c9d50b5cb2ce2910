/*
 * Converts UserToken to and from a JSON object with the names api_token and user, handing each
 * field to an adapter obtained from the shared Moshi instance. Reading accepts the names in any
 * order and skips unknown ones. The user field must be present and non-null, while api_token may
 * be absent or null. Writing emits both names in a fixed order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("EXPERIMENTAL_IS_NOT_ENABLED")
public class UserTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserToken>() {
  /**
   * Option indices 0 and 1 match the branches in fromJson, so reordering these names would swap
   * which field each value is read into.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("api_token", "user")

  private val authTokenNullableAdapter: JsonAdapter<AuthToken?> = moshi.adapter<AuthToken?>(
      AuthToken::class.java, emptySet(), "api_token")


  private val UserAdapter: JsonAdapter<User> = moshi.adapter<User>(User::class.java,
      emptySet(), "user")


  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserToken").append(')')
  }

  override fun fromJson(reader: JsonReader): UserToken {
    var apiToken: AuthToken? = null
    var User:
        User? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> apiToken = authTokenNullableAdapter.fromJson(reader)
        // A JSON null for user fails here at once, while a missing user is only reported after the
        // whole object has been read.
        1 -> User = UserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserToken(
        apiToken = apiToken,
        user = User ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("api_token")
    authTokenNullableAdapter.toJson(writer, value_.apiToken)
    writer.name("user")
    UserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
