/*
 * Fetches a race by id, raising loading2 while it runs.
 */
package app.shareresult

import app.extensions.unwrapData

suspend fun RetrieveRaceCoroutine(vm: EventDetailViewModel, raceId: Long) {
    vm.loading2.value = true
    vm.raceRepository.retrieveRace(raceId).unwrapData()
    vm.loading2.value = false
}
