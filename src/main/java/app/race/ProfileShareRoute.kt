package app.race

import app.theme.EventColors

/**
 * What a shared deep link opens: the link's path and its query parameter, and for links inside an
 * event the event they belong to (ShareHelper adds it as event_id).
 */
sealed class ProfileShareRoute(
    val path: String,
    val queryKey: String,
    val queryValue: Long,
    val eventId: Long?,
) {
    /** An article of the current event, shared from the article sheet. */
    class ArticleRoute(articleId: Long) :
        ProfileShareRoute("article", "article_id", articleId, EventColors.currentEvent?.id ?: -1L)

    /** An event, opened by its id. */

    class EventRoute(eventId: Long) : ProfileShareRoute("event", "event_id", eventId, null)

    /** A participant of the current event, shared from the participant's detail. */
    class ShareArgs(participantId: Long) :
        ProfileShareRoute("participant", "participant_id", participantId, EventColors.currentEvent?.id ?: -1L)

    /** A custom shortcut of the current event, shared from its sheet. */
    class Link(shortcutId: Long) :
        ProfileShareRoute("shortcut", "shortcut_id", shortcutId, EventColors.currentEvent?.id ?: -1L)

    /** The profile's own participant, shared from the QR sheet. */
    class ProfileShareArgs(participantId: Long) :
        ProfileShareRoute("participant", "participant_id", participantId, EventColors.currentEvent?.id ?: -1L)
}
