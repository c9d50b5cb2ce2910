/*
 * Uploads the selfie bytes together with the screen's event-use choice, and marks the upload as
 * successful on the view model while the loading state is shown.
 */
package app.selfie

import app.extensions.unwrapData
import app.model.SelfieRequest
import app.repository.sendSelfie

suspend fun sendSelfie(viewModel: SelfieViewModel, imageBytes: ByteArray) {
    viewModel.showLoading()
    val response = viewModel.selfieRepository.sendSelfie(SelfieRequest(
        allowEventUse = viewModel.allowEventUse.value ?: false,
        imageBytes = imageBytes
    ))

    // We've successfully uploaded the selfie, show success
    when (response.unwrapData()) {
        // A null unwrapped response leaves uploadSuccess unchanged, so no success is shown.
        null -> {}
        else -> viewModel.uploadSuccess.value = true
    }
    viewModel.hideLoading()
}
