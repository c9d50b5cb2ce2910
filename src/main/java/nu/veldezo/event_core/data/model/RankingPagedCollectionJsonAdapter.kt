/*
 * Converts RankingPagedCollection to and from a JSON object keyed pagination, ranking_meta and
 * items. fromJson reads each key with its own adapter and clears a mask bit when items arrives.
 * toJson writes the three keys in order. With items present, the primary constructor is called;
 * otherwise a cached reflective lookup of the synthetic defaults constructor lets the declared
 * empty-list default apply.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import nu.veldezo.shared.data.model.Pagination
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RankingPagedCollectionJsonAdapter(moshi: Moshi) : JsonAdapter<RankingPagedCollection>() { private val options: JsonReader.Options = JsonReader.Options.of("pagination", "ranking_meta", "items")

    private val paginationAdapter: JsonAdapter<Pagination?> =
        moshi.adapter(Pagination::class.java, emptySet(), "pagination")

    private val rankingMetaAdapter: JsonAdapter<RankingMeta> =
        moshi.adapter<RankingMeta>(RankingMeta::class.java, emptySet(), "ranking_meta")

    /**
     * Built from a parameterized List<Participant> type so Moshi resolves an element adapter for
     * Participant.
     */
    private val itemsAdapter: JsonAdapter<List<Participant>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Participant::class.java),
        emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<RankingPagedCollection>? = null

    override fun fromJson(reader: JsonReader): RankingPagedCollection {
        // pagination may stay null when absent or sent as null; rankingMeta is required, and items
        // falls back to its default.
        var pagination: Pagination? = null
        var rankingMeta: RankingMeta? = null
        var items: List<Participant>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pagination = paginationAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null for ranking_meta throws here, while a missing key
                    // throws missingProperty after the loop.
                    rankingMeta = rankingMetaAdapter.fromJson(reader) ?: throw unexpectedNull("ranking_meta",
                            "ranking_meta", reader)
                }
                2 -> {
                    items = itemsAdapter.fromJson(reader) ?: throw unexpectedNull("items",
                            "items", reader)
                    // Clears bit 2, which belongs to the third parameter: -1 becomes 0xfffffffb
                    // (-5).
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input without items leaves the mask at -1, so the else branch passes null items
        // with bit 2 set, and the constructor substitutes emptyList().
        if (mask0 == 0xfffffffb.toInt()) {
            val result = RankingPagedCollection(
                pagination = pagination,
                rankingMeta = rankingMeta ?: throw missingProperty("ranking_meta", "ranking_meta", reader),
                items = items as List<Participant>,
            )
            return result
        } else {
            val constructor = constructorRef ?: RankingPagedCollection::class.java.getDeclaredConstructor(
                nu.veldezo.shared.data.model.Pagination::class.java, RankingMeta::class.java, List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java,
            ).also {
                constructorRef = it
            }
            val instance = constructor.newInstance(
                pagination,
                rankingMeta ?: throw missingProperty("ranking_meta", "ranking_meta", reader),
                items, mask0, null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: RankingPagedCollection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("ranking_meta")
        rankingMetaAdapter.toJson(writer, value.rankingMeta)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RankingPagedCollection" + ")"
    }
}
