/*
 * Applies the Shortcut flattening to every element of a top-level JSON array, then parses the
 * rebuilt array as a list of Shortcut.
 */
package app.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import nu.veldezo.event_core.data.model.Shortcut
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Converter

class ShortcutListConverter internal constructor(private val moshi: Moshi) :
    Converter<ResponseBody, List<Shortcut>> {

    override fun convert(value: ResponseBody): List<Shortcut>? {
        val data = JSONArray(value.string())
        val resArray = JSONArray()

        for (idx in 0 until data.length()) {
            // Each element must be an object that contains a "fields" object. Otherwise
            // getJSONObject throws and the whole list fails.
            val entry = data.getJSONObject(idx)
            val fields = entry.getJSONObject("fields")
            val list = fields.names()

            list?.let {
                // This idx shadows the outer loop's idx and counts the keys of fields.
                for (idx in 0 until list.length()) {
                    val key = list.getString(idx)
                    entry.put(key, fields.get(key))
                }
            }
            entry.remove("fields")
            resArray.put(entry)
        }

        // Kotlin's MutableList is java.util.List at runtime, so this type is List<Shortcut> for
        // the Moshi adapter.
        val type = Types.newParameterizedType(
            MutableList::class.java,
            Shortcut::class.java
        )

        return moshi
            .adapter<List<Shortcut>>(type)
            .lenient()
            .fromJson(resArray.toString())
    }
}
