/*
 * Scans QR codes with the camera. Scanning starts right away if the CAMERA permission is already
 * held; otherwise it starts from the permission callback, and only if the user grants the
 * permission. The scanner is paused and resumed with the fragment. Three view model streams are
 * each observed with a ScanQrObserver that holds this fragment and a distinct integer.
 */
package nu.veldezo.event_core.feature.qr

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import ui.binding.BaseFragment
import app.databinding.ScannerBinding
import app.extensions.observeBoolean
import app.extensions.observe as observeEvent
import nl.meetmijntijd.greatrun.R
import app.util.hasPermission
import scanqr.ScanQrObserver
import scanqr.ScanQrViewModel
import scanqr.ScanResultListener
import app.theme.EventColors

class ScanQrFragment : BaseFragment<ScanQrViewModel, ScannerBinding>(R.layout.fragment_scan_qr, ScanQrViewModel::class) {

    /**
     * Registered in a property initializer, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires; a denial leaves the scanner idle.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        { granted -> if (granted) binding.scanner.decodeContinuous(ScanResultListener(this)) }
    )

    override fun onPause() {
        super.onPause()

        // Stops the camera preview and decoding while the fragment is not in the foreground;
        // onResume restarts both.
        binding.scanner.pause()
    }

    override fun onResume() {
        super.onResume()

        binding.scanner.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event's colorPrimary is a color string passed to Color.parseColor; with no current
        // event or no color, the app's R.color.colorPrimary is used.
        binding.progress.setIndicatorColor(
            EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
        )

        if (!hasPermission(Manifest.permission.CAMERA)) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            binding.scanner.decodeContinuous(ScanResultListener(this))
        }

        viewModel.isScanning.observeBoolean(viewLifecycleOwner, ScanQrObserver(this, 0))
        viewModel.errorRes.observe(viewLifecycleOwner, ScanQrObserver(this, 1))
        viewModel.participant.observeEvent(viewLifecycleOwner, ScanQrObserver(this, 2))
    }
}
