/*
 * Shows one shortcut, picked by the navigation argument id, in a bottom sheet that opens fully
 * expanded. onCreate hands that id to the view model before any view exists. onViewCreated then
 * logs a view event with the same id and attaches three observers, all tied to the view lifecycle:
 * one for the shortcut and one for each of the two button clicks.
 */
package nu.veldezo.event_core.feature.shortcut

import app.analytics.AnalyticsEvent
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.analytics.AnalyticsEvent as m0_2
import androidx.navigation.fragment.navArgs
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ButtonProgressBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import shortcut.DetailViewModel
import shortcut.ShortcutDetailBottomSheetFragmentArgs as ShortcutDetailBottomSheetArgs
import shortcut.ShortcutDetailObserver

/**
 * Fragment dialog which displays a single shortcut page
 */
class ShortcutDetailBottomSheetFragment :
    BaseBottomSheetFragment<DetailViewModel, ButtonProgressBinding>(
        layoutId = R.layout.fragment_shortcut_detail_bottom_sheet,
        viewModelClass = DetailViewModel::class,
    ) {

    // Navigation arguments
    val navArgs by navArgs<ShortcutDetailBottomSheetArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast expects the base class to build a BottomSheetDialog; any other dialog type
        // would throw ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the peek
        // height.
        dialog.behavior.skipCollapsed = true
        // Opens the sheet at full height rather than at the collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set in onCreate, so it runs once per fragment instance rather than each time the
        // view is rebuilt. navArgs reads the fragment's arguments lazily at this first access.
        viewModel.selectedShortcutId.value = navArgs.id
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track that this shortcut was viewed
        viewModel.analytics.tracker.track(m0_2("custom_shortcut_view", AnalyticsEvent.Shortcut(navArgs.id)))

        // Don't animate the parent hierarchy on layout changes of the container
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        // The shortcut fills the sheet; its button opens the shortcut's link, the second one shares it.
        viewModel.customShortcut.observe(viewLifecycleOwner, ShortcutDetailObserver(this, 0))
        // The second argument picks which case the shared observer type handles. Because the
        // observers are bound to viewLifecycleOwner, they are removed when the view is destroyed,
        // so a rebuilt view does not stack duplicates.
        viewModel.buttonClicked.observe(viewLifecycleOwner, ShortcutDetailObserver(this, 1))
        viewModel.secondaryButtonClicked.observe(viewLifecycleOwner, ShortcutDetailObserver(this, 2))
    }
}
