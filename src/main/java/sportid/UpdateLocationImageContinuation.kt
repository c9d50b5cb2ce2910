package sportid

import zf.d0_2

class UpdateLocationImageContinuation(
    private val repository: SportIdRepository,
    private val imageId: Long,
    private val imageBody: d0_2,
) {
    /**
     * Passes the image id and body straight to the location API.
     */
    suspend operator fun invoke() =
        repository.locationService.uploadLocationImage(imageId, imageBody)
}
