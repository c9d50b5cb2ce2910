package app.selfie

import app.extensions.unwrapData

suspend fun sendSelfie(viewModel: SelfieViewModel, imageBytes: ByteArray) {
    viewModel.showLoading()
    // A missing allowEventUse value is sent as false.
    val response = viewModel.selfieRepository.sendSelfieCoroutine(
        allowEventUse = viewModel.allowEventUse.value ?: false,
        bytes = imageBytes
    )

    // We've successfully uploaded the selfie, show success
    when (response.unwrapData()) {
        // A null result leaves uploadSuccess untouched rather than setting it to false.
        null -> {}
        else -> viewModel.uploadSuccess.value = true
    }
    viewModel.hideLoading()
}
