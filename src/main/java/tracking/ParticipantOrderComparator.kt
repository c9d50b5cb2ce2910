/*
 * Orders participants by state.order in ascending order using compareValues.
 */
package tracking

import nu.veldezo.event_core.data.model.Participant

class ParticipantOrderComparator<T> : Comparator<Participant> {
    override fun compare(
        o1: Participant,
        o2: Participant,
    ): Int = compareValues(o1.state.order, o2.state.order)
}
