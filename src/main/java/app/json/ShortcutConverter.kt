/*
 * Flattens a Shortcut response: every entry of the nested "fields" object is copied to the top
 * level, "fields" is removed, and the result is parsed leniently with Moshi.
 */
package app.json

import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.Shortcut
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class ShortcutConverter internal constructor(private val moshi: Moshi) :
    Converter<ResponseBody, Shortcut?> {

    override fun convert(value: ResponseBody): Shortcut? {
        val root = JSONObject(value.string())
        // getJSONObject throws if "fields" is missing or is not an object.
        val fields = root.getJSONObject("fields")
        val list = fields.names()

        list?.let {
            for (idx in 0 until list.length()) {
                val key = list.getString(idx)
                // A field that has the same name as a top-level key overwrites that key.
                root.put(key, fields.get(key))
            }
        }
        root.remove("fields")

        return moshi
            .adapter(Shortcut::class.java)
            .lenient()
            .fromJson(root.toString())
    }
}
