/*
 * Pairs an event name with typed parameters. Each Params kind fixes its keys in its constructor,
 * and toBundle turns them into the Bundle that AnalyticsSender logs. The event id is read from
 * EventColors.currentEvent when the Params is built, not when it is sent.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.theme.EventColors

/**
 * One analytics event: its [name] and the [params] of its kind, which [AnalyticsSender] hands to
 * FirebaseAnalytics.
 */
class AnalyticsEvent(val name: String, val params: Params) {

    /**
     * The parameters of an event, by kind. Every kind but [Empty] carries the id of the event it
     * happens in: the current event when built, or -1 outside one.
     */
    sealed class Params(private vararg val values: Pair<String, Any?>) {
        /**
         * bundleOf stores each value by its type, Long or String here, and stores a null sponsor
         * name as a null entry.
         */
        fun toBundle(): Bundle = bundleOf(*values)
    }

    /** No parameters, for events outside an event (app open, the events overview). */
    object Empty : Params()

    class General @JvmOverloads constructor(eventId: Long = currentEventId()) : Params(EVENT_ID to eventId)

    class Participant(participantId: Long) :
        Params(EVENT_ID to currentEventId(), "participant_id" to participantId)

    class Race(raceId: Long) : Params(EVENT_ID to currentEventId(), "race_id" to raceId)

    class Shortcut(shortcutId: Long) : Params(EVENT_ID to currentEventId(), "shortcut_id" to shortcutId)

    /** A timeline update: an article or a selfie. */
    class Update(updateId: Long) : Params(EVENT_ID to currentEventId(), "update_id" to updateId)

    class Sponsor(sponsorName: String?) : Params(EVENT_ID to currentEventId(), "sponsor_name" to sponsorName)

    class Social(socialName: String) : Params(EVENT_ID to currentEventId(), "social_name" to socialName)

    class ScreenName(screenName: String) : Params(EVENT_ID to currentEventId(), "screen_name" to screenName)

    /**
     * Sent as the text "true" or "false", not as a Boolean value.
     */
    class LoggedIn(loggedIn: Boolean) :
        Params(EVENT_ID to currentEventId(), "logged_in" to loggedIn.toString())

    private companion object {
        const val EVENT_ID = "event_id"

        fun currentEventId(): Long = EventColors.currentEvent?.id ?: -1
    }
}
