/*
 * Handles the action sheet's LiveData streams by kind. Every kind other than 0 is treated as the
 * share stream, and the value is cast to Uri there, so any other value throws ClassCastException.
 */
package selfieaction

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment

/**
 * The selfie action sheet's observers: kind 0 tells the timeline and closes the sheet once the selfie is
 * deleted, kind 1 shares the saved picture through the system's share sheet.
 */
class SelfieActionObserver<T>(private val fragment: SelfieActionBottomSheetFragment, private val kind: Int) : Observer<T> {

    override fun onChanged(value: T) {
        when (kind) {
            // A false value does nothing, so the sheet stays open.
            0 -> if (value == true) {
                // requireArguments throws if the sheet has no arguments, and getLong gives 0 when
                // "selfieId" is absent.
                fragment.setFragmentResult("selfie_removed", bundleOf("extra_selfie_id" to fragment.requireArguments().getLong("selfieId")))
                fragment.dismiss()
            }
            else -> fragment.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("image/*")
                        .putExtra(Intent.EXTRA_STREAM, value as Uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                    null
                )
            )
        }
    }
}
