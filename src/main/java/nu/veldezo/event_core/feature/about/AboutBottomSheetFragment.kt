package nu.veldezo.event_core.feature.about

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.about.AboutViewModel
import ui.binding.BaseBottomSheetFragment
import config.ConfigBridge
import app.databinding.AbstractInfoBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import nl.meetmijntijd.greatrun.R
import java.time.Year
import org.koin.android.ext.android.get

/**
 * A [BottomSheetDialogFragment] implementation that displays information
 * about the application, such as its version, build number, and copyright information.
 */
class AboutBottomSheetFragment :
    BaseBottomSheetFragment<AboutViewModel, AbstractInfoBinding>(R.layout.fragment_about_bottom_sheet, AboutViewModel::class)
{
    // Resolved lazily from the root scope of the dependency container
    private val appInfo: ConfigBridge by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Synchronized lazy means the lookup runs once, on first use in onViewCreated, and only
        // after the fragment is attached.
        get<ConfigBridge>()
    }

    /**
     * Configures the bottom sheet dialog's behavior on creation,
     * setting the dialog to be fully expanded.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Skip the collapsed state of the sheet
        dialog.behavior.skipCollapsed = true

        // Expanding here, before the dialog is shown, avoids a visible jump from the peek height;
        // skipCollapsed keeps dragging down from closing only partway.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    /**
     * Sets up the view and binds data to the UI elements after the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // Turning off parent-hierarchy animation stops content changes inside the container from
        // also animating the sheet's height.
        binding!!.container.layoutTransition.setAnimateParentHierarchy(false)

        // Bind app information (version, build, copyright) to the UI
        binding!!.unitText.text = getString(R.string.about_version, appInfo.versionName())
        binding!!.labelText.text = getString(R.string.about_build, appInfo.buildNumber())
        binding!!.valueText.text = getString(R.string.about_copyright, Year.now().value)
    }
}
