/*
 * Deletes a selfie by id through the repository and marks the view model as deleted on success.
 */
package app.selfie2

import app.extensions.unwrapData
import app.repository.delete

class DeleteSelfieContinuation(private val viewModel: SelfieActionViewModel, private val selfieId: Long) {
  suspend operator fun invoke() {
    // mutableDeleted is set only when unwrapData yields non-null; otherwise deleted stays
    // untouched.
    viewModel.selfieRepository.delete(selfieId).unwrapData()?.let {
      viewModel.run {
        mutableDeleted.value = true
      }
    }
  }
}
