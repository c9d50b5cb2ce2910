/*
 * Shows start number information in a bottom sheet that always opens fully expanded. Beyond the
 * dialog setup and the container animation setting, the fragment adds no logic of its own.
 */
package nu.veldezo.event_core.feature.start_number_info

import android.app.Dialog
import android.os.Bundle
import android.view.View
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.LinearTextBinding
import nl.meetmijntijd.greatrun.R
import startnumberinfo.StartNumberInfoViewModel

/**
 * The layout and view model class are passed to the base class by position.
 */
class StartNumberInfoBottomSheetFragment :
    BaseBottomSheetFragment<StartNumberInfoViewModel, LinearTextBinding>(
        R.layout.fragment_start_number_info_bottom_sheet,
        StartNumberInfoViewModel::class,
    ) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Dragging the sheet down closes it outright, with no collapsed stop.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    /**
     * Only the container's parent-hierarchy animation is turned off; nothing is observed here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Don't animate the parent hierarchy on layout changes of the container
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
    }


}
