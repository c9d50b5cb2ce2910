/*
 * Converts a paginated JSON body into T by reshaping it before Moshi parses it.
 */
package app.data2

import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Type

class PaginatedResponseConverter<T>(val type: Type, val moshi: Moshi) : Converter<ResponseBody, T> {
    // Rebuilds a body starting with "meta" as {"pagination": ..., "items": <second key's array>}
    override fun convert(value: ResponseBody): T? {
        val parsed = JSONObject(value.string())
        val rootKeys = parsed.names()
        // This relies on the order that names() returns: the body needs at least two keys with
        // "meta" first, or null is returned.
        if (rootKeys != null && rootKeys.length() > 1 && rootKeys.getString(0) == "meta") {
            val json = JSONObject()
            val meta = parsed["meta"]
            if (meta is JSONObject) {
                // getJSONObject throws if meta lacks a "pagination" object, and getJSONArray below
                // throws if the second key's value isn't an array.
                json.put("pagination", parsed.getJSONObject("meta").getJSONObject("pagination"))
            }
            val pageName = rootKeys.getString(1)
            val items = parsed.getJSONArray(pageName)
            json.put("items", items)
            val type = type
            return moshi.adapter<T>(type).fromJson(json.toString())
        } else {
            return null
        }
    }
}
