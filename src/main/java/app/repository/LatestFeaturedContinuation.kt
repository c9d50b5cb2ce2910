/*
 * Fetches featured updates for the current event id, using -1 when none is set.
 */
package app.repository

import app.theme.EventColors

suspend fun retrieveLatestFeatured(eventRepository: EventRepository) =
    eventRepository.eventService.getFeaturedUpdates(EventColors.currentEvent?.id ?: -1)
