/*
 * Turns a ranking response into the shape the Moshi adapter for the requested type reads:
 * "pagination" from meta, a "ranking_meta" object holding any linked participant fields, and
 * "items" from the second top-level array. Any other response shape gives null.
 */
package app.json

import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import java.lang.reflect.Type

class RankingPagedConverter<T> internal constructor(
    private val moshi: Moshi,
    private val type: Type,
) :
    Converter<ResponseBody, T?> {

    @Suppress("UNCHECKED_CAST")
    override fun convert(value: ResponseBody): T? {
        val root = JSONObject(value.string())
        var res: Any? = null
        val keys = root.names()

        // Expects the first key to be the meta key and the second to hold the items
        if (keys != null && keys.length() > 1 && keys.getString(0) == "meta") {
            val resObj = JSONObject()
            val paginationObj = JSONObject()
            // If "meta" is not an object, "pagination" is left out and "ranking_meta" is an empty
            // object.
            val meta = root["meta"]
            if (meta is JSONObject) {
                // getJSONObject throws when meta has no "pagination" object, so the whole
                // conversion fails.
                resObj.put("pagination", meta.getJSONObject("pagination"))
                if (!meta.isNull("linked_participant")) {
                    paginationObj.put("linked_participant", meta["linked_participant"])
                }
                if (!meta.isNull("linked_participant_link")) {
                    paginationObj.put("linked_participant_link", meta.getString("linked_participant_link"))
                }
            }
            resObj.put("ranking_meta", paginationObj)
            // The items key has no fixed name; for example {"meta":{...},"rankings":[...]} takes
            // the "rankings" array.
            resObj.put("items", root.getJSONArray(keys.getString(1)))
            res = moshi.adapter<T>(type).lenient().fromJson(resObj.toString())
        }
        return res as T?
    }
}
