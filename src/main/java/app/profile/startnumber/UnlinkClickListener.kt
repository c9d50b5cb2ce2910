/*
 * A dialog button listener: onClick ignores the dialog and the button index and calls
 * unlinkStartNumber on the fragment's view model.
 */
package app.profile.startnumber

import android.content.DialogInterface
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/**
 * The "yes" of the sheet's disconnect dialog: unlinks the start number.
 */
class UnlinkClickListener(private val fragment: ProfileStartNumberBottomSheetFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.unlinkStartNumber()
    }
}
