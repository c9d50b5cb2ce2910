/*
 * A three-argument filter callback that ignores its arguments and does nothing.
 */
package app.ranking.filter

import nu.veldezo.event_core.data.model.FilterScreenType

object NoOpFilterCallback : Function3<String, String?, FilterScreenType, Unit> {
    override fun invoke(p1: String, p2: String?, p3: FilterScreenType) {}
}
