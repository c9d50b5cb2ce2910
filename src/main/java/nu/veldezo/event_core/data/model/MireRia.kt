/*
 * Groups today, upcoming and finished EventCategoryCollection values with lists of sport and
 * country counts; id defaults to -1 and both lists default to empty.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MireRia(
  val id: Int = -1,
  val sports: List<SportCount> = emptyList(),
  val today: EventCategoryCollection,
  val upcoming: EventCategoryCollection,
  val finished: EventCategoryCollection,
  val countries: List<CountryCount> = emptyList(),
)
