/*
 * Rebuilds a Timeline response as a new object that holds only pagination and the "header",
 * "shortcuts" and "updates" arrays. Every other top-level key is dropped. The new object is then
 * parsed leniently with Moshi.
 */
package app.json

import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.Timeline
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class TimelineConverter internal constructor(private val moshi: Moshi) :
    Converter<ResponseBody, Timeline?> {

    override fun convert(value: ResponseBody): Timeline? {
        val data = JSONObject(value.string())
        val keys = data.names()

        // Needs more than one key; pagination is only taken when the first key is "meta"
        if (keys == null || keys.length() <= 1) {
            return null
        }

        val root = JSONObject()
        if (keys.getString(0) == "meta") {
            val meta = data["meta"]
            if (meta is JSONObject) {
                root.put("pagination", meta.getJSONObject("pagination"))
            }
        }
        // All three arrays are required. getJSONArray throws if any of them is missing or is not
        // an array, so a body with only "meta" and "header" fails at the next line.
        root.put("header", data.getJSONArray("header"))
        root.put("shortcuts", data.getJSONArray("shortcuts"))
        root.put("updates", data.getJSONArray("updates"))

        return moshi
            .adapter(Timeline::class.java)
            .lenient()
            .fromJson(root.toString())
    }
}
