/*
 * Chooses a Retrofit response converter by the requested type and by kind. With kind 0, Timeline,
 * MireRia, Shortcut, RankingPagedCollection and List<Shortcut> each get a converter that reshapes
 * the JSON first. With any other kind, only PagedCollection is handled. A null return makes
 * Retrofit ask the next registered converter factory.
 */
package app.json

import app.data2.PaginatedResponseConverter as PagedCollectionConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.shared.data.model.PagedCollection
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ResponseConverterFactory(
    private val moshi: Moshi,
    private val kind: Int
) :
    Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return when (kind) {
            // getRawType drops type arguments, so a parameterized RankingPagedCollection still
            // matches. The full type is still passed on so Moshi can use the arguments.
            0 -> when (Types.getRawType(type)) {
                Timeline::class.java ->
                    return TimelineConverter(moshi)
                MireRia::class.java ->
                    return MireRiaConverter(moshi)
                Shortcut::class.java ->
                    return ShortcutConverter(moshi)
                RankingPagedCollection::class.java -> return RankingPagedConverter<Any>(moshi, type)
                List::class.java -> {
                    // For List<Shortcut> the element type is Shortcut. Every other List type gets
                    // null here.
                    val cls = Types.collectionElementType(type, Types.getRawType(type))
                    if (cls == Shortcut::class.java) {
                        ShortcutListConverter(moshi)
                    } else {
                        null
                    }
                }
                else -> {
                    null
                }
            }
            else -> {
                if (Types.getRawType(type) == PagedCollection::class.java)
                    // The full parameterized type is passed to the converter, not just the raw
                    // class.
                    PagedCollectionConverter<Any>(type, moshi)
                else
                    null
            }
        }
    }
}
