/*
 * Checks two response rewrites with plain JUnit, without Robolectric. The Enveloped qualifier
 * unwraps a single-key object. ResponseConverterFactory rebuilds paged bodies whose first key is
 * meta, and a RankingPagedCollection also takes a link from meta into its ranking meta. The Moshi
 * instance built below is shared by both kinds of check.
 */
package app.data2

import app.json.ResponseConverterFactory
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import defaults.DefaultsAdapterFactory
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.shared.data.model.Links
import nu.veldezo.shared.data.model.PagedCollection
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit

/**
 * The body rewrites the app's Moshi and Retrofit set-up relies on: the envelope around a single
 * value and the "meta" + items bodies of paged lists.
 */
class ResponseConvertersTest {
    /**
     * Moshi asks factories in the order they were added, so the envelope factory sees a qualified
     * request before the others do.
     */
    private val moshi = Moshi.Builder().add(EnvelopedJsonAdapterFactory).add(DefaultsAdapterFactory()).add(ZonedDateTimeAdapter()).build()
    /**
     * Retrofit is only passed as an argument to responseBodyConverter; nothing is fetched from
     * this base URL.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
    /**
     * Three results at one per page gives three pages, with a link to page 2.
     */
    private val pagination = """{"total": 3, "count": 1, "per_page": 1, "current_page": 1, "total_pages": 3,
        "links": {"next": "http://127.0.0.1/p2", "previous": null}}"""

    @Test
    fun envelopedValueIsReadFromItsSingleKey() {
        // The Enveloped qualifier routes this adapter through the envelope factory.
        val enveloped = moshi.adapter<Links>(Links::class.java, Enveloped::class.java)
        assertEquals("n2", enveloped.fromJson("""{"data": {"next": "n2", "previous": null}}""")!!.next)
        // Without the qualifier the factory stays out of the way.
        assertEquals("n3", moshi.adapter(Links::class.java).fromJson("""{"next": "n3", "previous": null}""")!!.next)
        // A second key in the envelope is refused.
        assertThrows(JsonDataException::class.java) {
            enveloped.fromJson("""{"data": {"next": null, "previous": null}, "extra": 1}""")
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun pagedBodiesAreRebuiltFromMetaAndTheItemsKey() {
        val type = Types.newParameterizedType(PagedCollection::class.java, Links::class.java)
        // Built with 1, the factory returns a converter for plain paged lists; built with 0 it
        // returns null, as the check further down shows.
        val paged = ResponseConverterFactory(moshi, 1).responseBodyConverter(type, emptyArray(), retrofit)!!
        val page = paged.convert("""{"meta": {"pagination": $pagination}, "data": [{"next": "a", "previous": null}]}"""
            .toResponseBody()) as PagedCollection<Links>
        assertEquals(3, page.pagination!!.totalPages)
        assertEquals("http://127.0.0.1/p2", page.pagination!!.links.next)
        // The items come from the data key that follows meta.
        assertEquals(listOf("a"), page.items.map { it.next })
        // A body that does not start with "meta" gives no page.
        assertNull(paged.convert("""{"data": [], "meta": {"pagination": $pagination}}""".toResponseBody()))
        // The event platform's converters leave plain paged lists to the next factory.
        assertNull(ResponseConverterFactory(moshi, 0).responseBodyConverter(type, emptyArray(), retrofit))

        // Rankings also carry the linked participant's page link from "meta" into ranking_meta.
        val ranking = ResponseConverterFactory(moshi, 0)
            .responseBodyConverter(RankingPagedCollection::class.java, emptyArray(), retrofit)!!
            .convert("""{"meta": {"pagination": $pagination, "linked_participant": null,
                "linked_participant_link": "http://127.0.0.1/p3"}, "results": []}""".toResponseBody()) as RankingPagedCollection
        assertEquals("http://127.0.0.1/p3", ranking.rankingMeta.linkedParticipantLink)
        // The count of 1 comes from the shared pagination JSON.
        assertEquals(1, ranking.pagination!!.count)
        assertEquals(0, ranking.items.size)
    }
}
