/*
 * Handles every LiveData stream of the selfie screen in one class and dispatches on the kind
 * number. Each kind casts the untyped value to what its stream carries and then drives the
 * fragment's camera, overlay pagers, toolbar image, navigation or sharing. Kinds 1 to 3 and 8 act
 * only on true. Kinds 2 and 3 clear a view-model flag (processing or busy) before acting.
 */
package selfie

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.identity.UserIdentity
import app.selfie.ChartConfigBase
import app.selfie.PhotoCapturedHandler
import app.selfie.sendSelfie
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.feature.selfie.SelfieFragment

/**
 * The selfie screen's observers; [kind] tells which of the fragment's streams this one handles
 * (the numbers SelfieFragment.onViewCreated gives them).
 */
class SelfieEventObserver<T>(private val fragment: SelfieFragment, private val kind: Int) : Observer<T> {

    override fun onChanged(value: T) {
        val viewModel = fragment.viewModel
        when (kind) {
            // The participant linked to the profile: the view model follows its stored copy.
            0 -> (value as Participant?)?.let { viewModel.participantId.value = it.participantId }
            // The camera runs while no composed picture is shown; the confirmation shows otherwise.
            1 -> if (value == true) {
                fragment.binding.toolbar.root.visibility = View.GONE
                fragment.startCamera()
            } else {
                fragment.binding.toolbar.root.visibility = View.VISIBLE
                fragment.stopCamera()
            }
            // Take a picture; the captured photo is composed with the selected overlay.
            2 -> if (value == true) {
                // The flag is cleared even when permission is missing, so without camera
                // permission a press only resets processing.
                viewModel.processing.value = false
                if (fragment.hasCameraPermission()) {
                    // Capture is asynchronous: PhotoCapturedHandler receives the bitmap once it is
                    // available, not during this call.
                    fragment.cameraController.takePicture().toBitmap().whenAvailable(PhotoCapturedHandler(fragment))
                }
            }
            // Switch between the front and the back camera.
            3 -> if (value == true) {
                viewModel.busy.value = false
                // Toggles the camera state: AltChartConfig becomes DefaultChartConfig, and any
                // other state becomes AltChartConfig. The new state is stored even without camera
                // permission.
                fragment.state = if (fragment.state is ChartConfigBase.AltChartConfig) ChartConfigBase.DefaultChartConfig else ChartConfigBase.AltChartConfig
                if (fragment.hasCameraPermission()) {
                    // The camera receives the new state's transform and config together, so the
                    // two always match.
                    fragment.cameraController.switchTo(fragment.state.transform, fragment.state.config)
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val pair = value as Pair<List<SelfieOverlay>?, Participant?>
                val (overlays, participant) = pair
                // A null overlay list empties both adapters instead of leaving the previous
                // overlays on screen.
                fragment.pagerAdapter.overlays.apply { clear(); addAll(overlays.orEmpty()) }
                fragment.pagerAdapter.participant = participant
                fragment.pagerAdapter.notifyDataSetChanged()
                fragment.previewAdapter.overlays.apply { clear(); addAll(overlays.orEmpty()) }
                fragment.previewAdapter.notifyDataSetChanged()
                // The selection follows the page the pager currently shows. getOrNull gives null
                // when the list is null or shorter than that page index, for example page 3 of a
                // two-overlay list.
                viewModel.selectedOverlay = overlays?.getOrNull(fragment.binding.viewPager.currentItem)
            }
            // A null bitmap clears the toolbar image.
            5 -> fragment.binding.toolbar.image.setImageBitmap(value as Bitmap?)
            // Share on the timeline: a signed-out user is asked to create a profile first.
            6 -> if (!UserIdentity.isAuthenticated()) {
                fragment.navController.navigate(R.id.selfieCreateProfileBottomSheetFragment)
            } else {
                // The whole picture is read into memory. When the resolver returns no stream,
                // bytes stays null and nothing is sent.
                val bytes = fragment.requireContext().contentResolver.openInputStream(value as Uri)?.use { it.readBytes() }
                // The upload runs in the view model's scope, so it continues after this observer
                // returns.
                if (bytes != null) viewModel.viewModelScope.launch { sendSelfie(viewModel, bytes) }
            }
            // Share with friends through the system's share sheet.
            7 -> fragment.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("image/*")
                        .putExtra(Intent.EXTRA_STREAM, value as Uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                    null
                )
            )
            // Shared on the timeline: back to where the selfie was started from.
            8 -> if (value == true) fragment.navController.popBackStack()
        }
    }
}
