/*
 * Forwards each decoded barcode text from the scanner to the fragment's view model, which must be
 * a ScanQrViewModel for the cast to succeed; null texts are skipped.
 */
package scanqr

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import nu.veldezo.event_core.feature.qr.ScanQrFragment

class ScanResultListener(private val fragment: ScanQrFragment) : BarcodeCallback {

    override fun barcodeResult(result: BarcodeResult) {
        val scanResult = result.result.text
        if (scanResult != null) {
            (fragment.viewModel as ScanQrViewModel).onScannedContent(scanResult)
        }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

    }
}
