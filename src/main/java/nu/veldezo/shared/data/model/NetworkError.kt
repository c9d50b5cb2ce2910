/*
 * Holds an API error and reduces it to one line of display text.
 */
package nu.veldezo.shared.data.model

import android.content.Context
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkError(
    val message: String?,
    val messageRes: Int? = null,
    val errors: Map<String, List<String>>? = null,
    val status: Int = 0,
) {
    /**
     * Uses the first source that applies, in order: field errors, string resource, raw message;
     * returns null when none apply.
     */
    fun getDisplayMessage(context: Context): String? {
        if (errors.isNullOrEmpty().not()) {
            // Takes the first message of the first list; if that list is empty, returns null
            // without trying the later sources.
            val firstError = errors?.values?.firstOrNull()?.firstOrNull()
            return firstError
        } else if (messageRes != null && messageRes != -1) {
            // For example, status 404 gives the resource text followed by " (404)".
            return context.getString(messageRes) + " ($status)"
        } else if (message.isNullOrEmpty().not()) {
            return "$message ($status)"
        }
        return null
    }
}
