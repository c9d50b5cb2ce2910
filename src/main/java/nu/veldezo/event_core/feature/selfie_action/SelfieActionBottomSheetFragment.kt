/*
 * Bottom sheet that lists every SelfieAction and runs the one tapped. Share reuses the view
 * model's saved image URI or saves the image on a background thread, and Remove asks for
 * confirmation before deleting the selfie given in the navigation arguments. New closes the sheet
 * and goes to the selfie screen. The view model's deleted and image URI streams are handed to
 * SelfieActionObserver.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import ui.binding.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.RecyclerBinding
import app.listeners.EventAlertDialog
import app.extensions.observe as observeNonNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.navigateSafe
import app.selfie2.SelfieActionAdapter
import app.selfie2.SelfieActionBottomSheetFragmentArgs
import app.selfie2.SelfieActionDiffCallback
import selfieaction.SelfieActionObserver
import app.selfie2.SelfieActionViewModel
import app.theme.EventColors

class SelfieActionBottomSheetFragment :
    BaseBottomSheetFragment<SelfieActionViewModel, RecyclerBinding>(R.layout.fragment_selfie_action_bottom_sheet, SelfieActionViewModel::class) {

    /**
     * The adapter is a field, so its item list outlives a recreated view; args and viewModel are
     * read only when an action is tapped.
     */
    private val actionAdapter = SelfieActionAdapter {
        when (it) {
            SelfieAction.SHARE -> {
                // Context, URL and view model are read here on the main thread, so the background
                // block below never calls fragment methods.
                val imageUrl = args.imageUrl
                val actionViewModel = viewModel
                val context = requireContext()
                val imageUri = actionViewModel.imageUri
                // Reuse the already saved image, otherwise save it first
                if (imageUri != null) {
                    // An existing URI is assigned to mutableImageUri again instead of saving the
                    // image a second time.
                    actionViewModel.mutableImageUri.value = imageUri
                } else {
                    // viewModelScope is bound to the view model, not to this view, so the save
                    // carries on while the view model lives.
                    actionViewModel.viewModelScope.launch(Dispatchers.IO) {
                        actionViewModel.saveImageTemp(context, imageUrl)
                    }
                }
            }
            SelfieAction.REMOVE -> EventAlertDialog(requireContext(), 0).apply {
                // The icon uses the current event's primary colour when one is set and the app's
                // colorPrimary otherwise; Color.parseColor throws on a string it cannot parse.
                setIcon(
                    R.drawable.ic_trash,
                    EventColors.currentEvent?.colorPrimary?.let { color -> Color.parseColor(color) }
                        ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
                )
                setSubtitle(R.string.selfie_action_remove_dialog_title)
                setMessage(R.string.selfie_action_remove_dialog_message)
                // Only the yes button deletes; no is given a label and no action.
                setFourthButton(R.string.general_yes) { _, _ -> viewModel.deleteSelfie(args.selfieId) }
                setThirdButton(R.string.general_no)
                showDialog()
            }
            SelfieAction.NEW -> {
                // The sheet is dismissed first so it does not stay open over the selfie screen.
                dismiss()
                navController.navigateSafe(ActionOnlyNavDirections(R.id.action_global_selfie))
            }
        }
    }

    /**
     * Read lazily from the fragment's arguments on first use.
     */
    private val args by navArgs<SelfieActionBottomSheetFragmentArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        // A swipe down hides the sheet outright instead of stopping at the collapsed height.
        behavior.skipCollapsed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val items = SelfieAction.values().toList()
        // The diff is calculated before the adapter's list is replaced, then dispatched, so the
        // adapter is told about the changes.
        val diffResult = DiffUtil.calculateDiff(SelfieActionDiffCallback(actionAdapter, items))
        actionAdapter.items.clear()
        actionAdapter.items.addAll(items)
        diffResult.dispatchUpdatesTo(actionAdapter)
        // Attached only after the items are in place.
        binding.recyclerView.adapter = actionAdapter
        // Both streams are bound to viewLifecycleOwner, each with its own SelfieActionObserver
        // index.
        viewModel.deleted.observeNonNull(viewLifecycleOwner, SelfieActionObserver(this, 0))
        viewModel.imageUriLive.observeNonNull(viewLifecycleOwner, SelfieActionObserver(this, 1))
    }
}
