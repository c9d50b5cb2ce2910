/*
 * Takes a captured photo and starts processing it in the view model's coroutine scope, together
 * with the selected overlay, the fragment's camera state and its context. A null photo is ignored.
 */
package app.selfie

import io.fotoapparat.result.BitmapPhoto
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import androidx.lifecycle.viewModelScope

class PhotoCapturedHandler(private val fragment: SelfieFragment) : Function1<BitmapPhoto?, Unit> {

    override fun invoke(photo: BitmapPhoto?) {
        photo?.let {
            fragment.viewModel.let { vm ->
                val context = fragment.requireContext()
                val state = fragment.state
                val overlay = vm.selectedOverlay

                vm.viewModelScope.launch {
                    vm.processPhoto(
                        selected = overlay,
                        photo = it,
                        camFacing = state,
                        appContext = context
                    )
                }
            }
        }
    }
}
