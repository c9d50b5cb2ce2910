/*
 * Informational bottom sheet that opens fully expanded, never collapsed. It closes itself when the
 * view model's boolean value is delivered through observeBoolean.
 */
package nu.veldezo.event_core.feature.ranking

import android.app.Dialog
import android.os.Bundle
import android.view.View
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.EventButtonBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import app.ui.state.LoadingStateViewModel

class RankingInfoBottomSheetFragment :
    BaseBottomSheetFragment<LoadingStateViewModel, EventButtonBinding>(R.layout.fragment_ranking_info_bottom_sheet, LoadingStateViewModel::class) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Open the bottom sheet expanded and skip its collapsed state.
            (this as BottomSheetDialog).let {
                it.behavior.skipCollapsed = true
                it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Limits layout-change animations to the content view, not its parents.
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        // Every callback that observeBoolean makes for value dismisses the sheet.
        viewModel.value.observeBoolean(viewLifecycleOwner) { dismiss() }
    }
}
