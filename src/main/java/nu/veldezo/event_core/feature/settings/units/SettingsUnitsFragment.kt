/*
 * Shows the unit choices as a list and saves each pick straight to the stored preferences. The
 * adapter is attached first and then filled from unitsLive. Its callback writes a picked unit to
 * PreferenceStore according to its type. loadingLive hides the list, and closeEvent takes this
 * screen off the back stack.
 */
package nu.veldezo.event_core.feature.settings.units

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import app.settings.UnitSettingsAdapter
import ui.binding.BaseFragment
import app.databinding.ListEventBinding as FragmentSettingsUnitsBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import app.preferences.PreferenceStore
import app.settings.units.SettingsUnitsViewModel

class SettingsUnitsFragment : BaseFragment<SettingsUnitsViewModel, FragmentSettingsUnitsBinding>(R.layout.fragment_settings_units, SettingsUnitsViewModel::class) {

    /**
     * The when checks the class of the picked value. A speed unit only changes unitSpeed, a
     * distance unit only unitDistance and a temperature unit only unitTemperature, and any other
     * type changes nothing.
     */
    private val adapter = UnitSettingsAdapter { type ->
        when (type) {
            is UnitSpeed -> PreferenceStore.unitSpeed = type
            is UnitDistance -> PreferenceStore.unitDistance = type
            is UnitTemperature -> PreferenceStore.unitTemperature = type
        }
    }

    private val dataBinding get() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dataBinding.recycler.adapter = adapter

        // The layout has no progress view: the list is hidden while loading, keeping its space.
        viewModel.loadingLive.observeBoolean(viewLifecycleOwner) { visible ->
            dataBinding.recycler.isInvisible = visible
        }

        viewModel.unitsLive.observe(viewLifecycleOwner) {
            // Each emission of unitsLive is handed whole to the adapter.
            adapter.updateContentWithColors(it)
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
