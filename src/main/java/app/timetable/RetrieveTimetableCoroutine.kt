/*
 * Fetches a race's timetable with mutableInitialLoading held true, setting it false only once
 * retrieve and unwrapData return.
 */
package app.timetable

import app.extensions.apiCall
import app.extensions.unwrapData

suspend fun TimetableViewModel.retrieveTimetable(raceId: Long) {
    mutableInitialLoading.value = true
    timetableRepository.retrieve(raceId).unwrapData()
    mutableInitialLoading.value = false
}
