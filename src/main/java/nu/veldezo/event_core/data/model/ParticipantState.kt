package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * raceState groups the participant states into the three race phases. order is a separate rank:
 * DURING comes first at 0, the after-race outcomes follow at 1 to 4, and DID_NOT_START and BEFORE
 * come last at 5 and 6. DID_NOT_START maps to RaceState.BEFORE even though its rank sits with the
 * ended states.
 */
enum class ParticipantState(
    val raceState: RaceState,
    val order: Int
) {
    /**
     * Json sets the wire value, so renaming an enum constant does not change the JSON it reads
     * or writes.
     */
    @Json(name = "before")
    BEFORE(RaceState.BEFORE, 6),

    @Json(name = "during")
    DURING(RaceState.DURING, 0),

    @Json(name = "after")
    AFTER(RaceState.AFTER, 1),

    @Json(name = "finished")
    FINISHED(RaceState.AFTER, 2),

    @Json(name = "did_not_finish")
    DID_NOT_FINISH(RaceState.AFTER, 3),

    @Json(name = "disqualified")
    DISQUALIFIED(RaceState.AFTER, 4),

    @Json(name = "did_not_start")
    DID_NOT_START(RaceState.BEFORE, 5);
}
