/*
 * Uploads an already built request body as the image of the location with the given id, returning
 * the Location the service answers with.
 */
package sportid

import nu.veldezo.sportid.data.model.Location
import okhttp3.RequestBody

class UpdateLocationImageContinuation(
    private val repository: SportIdRepository,
    private val imageId: Long,
    private val imageBody: RequestBody,
) : suspend () -> Location {
    override suspend fun invoke() =
        repository.locationService.uploadLocationImage(imageId, imageBody)
}
