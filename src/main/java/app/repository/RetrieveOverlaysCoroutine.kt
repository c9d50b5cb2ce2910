/*
 * Fetches selfie overlays for the current event, using -1 as the event id without one.
 */
package app.repository

import app.extensions.apiCall
import app.theme.EventColors

suspend fun SelfieRepository.retrieveOverlays() = apiCall { selfieService.getSelfieOverlays(EventColors.currentEvent?.id ?: -1) }
