/*
 * Rewrites a MireRia response before parsing: each of "today", "upcoming" and "finished" that is
 * present gets a "category" field equal to its own key, and the edited JSON is then parsed by a
 * lenient Moshi adapter.
 */
package app.json

import com.squareup.moshi.Moshi
import nu.veldezo.event_core.data.model.MireRia
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class MireRiaConverter internal constructor(private val moshi: Moshi) :
    Converter<ResponseBody, MireRia?> {

    override fun convert(value: ResponseBody): MireRia? {
        val root = JSONObject(value.string())

        // isNull is also true for a missing key, so an absent section is skipped instead of making
        // getJSONObject throw.
        if (!root.isNull("today")) {
            root.getJSONObject("today").put("category", "today")
        }
        if (!root.isNull("upcoming")) {
            root.getJSONObject("upcoming").put("category", "upcoming")
        }
        if (!root.isNull("finished")) {
            root.getJSONObject("finished").put("category", "finished")
        }

        return moshi
            .adapter(MireRia::class.java)
            .lenient()
            .fromJson(root.toString())
    }
}
