/*
 * Shows and edits the profile country held in a view model shared across the edit-profile
 * navigation graph. At construction it builds a sorted list of every ISO country. It then binds
 * the input field's enabled state and text to the view model's LiveData, and pops itself off the
 * back stack when the loading or lock signal arrives.
 */
package nu.veldezo.event_core.feature.settings.editprofile.country

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import app.extensions.observeBoolean
import app.extensions.observeBoolean as observeChanges
import java.util.Comparator
import java.util.Locale
import app.databinding.EventInputBinding
import nl.meetmijntijd.greatrun.R
import app.settings.editprofile.SettingsEditProfileViewModel
import rg.getViewModel
import ui.binding.BaseFragment
import app.settings.editprofile.CountryClickListener as ClickListener

class SettingsEditProfileCountryFragment :
    BaseFragment<SettingsEditProfileViewModel, EventInputBinding>(
        R.layout.fragment_settings_edit_profile_country,
        SettingsEditProfileViewModel::class
    ) {
    // Shared with the other edit-profile screens through the edit-profile graph's store
    override val viewModel: SettingsEditProfileViewModel by lazy {
        getViewModel(
            qualifier = null,
            owner = CountryViewModelFactory(
                parentStoreOwner = parentViewModel,
                fragment = this,
            ),
            clazz = SettingsEditProfileViewModel::class,
            parameters = null,
        )
    }

    /**
     * This is a getter, so the lookup runs on each read. NavController.getViewModelStoreOwner
     * throws IllegalArgumentException unless the editProfile graph is on the back stack.
     */
    private val parentViewModel: ViewModelStoreOwner get() = findNavController().getViewModelStoreOwner(R.id.editProfile)

    private class LocaleCountryComparator : Comparator<Locale> {
        override fun compare(o1: Locale, o2: Locale): Int {
            // Ordering is by plain String code units, not locale collation, so in an English
            // default locale "Åland Islands" sorts after "Zimbabwe".
            return compareValues(o1.displayCountry, o2.displayCountry)
        }
    }

    /**
     * Locale("", code) carries only a country, so displayCountry gives that country's name in the
     * default locale.
     */
    val locales: List<Locale> = Locale.getISOCountries().map { Locale("", it) }.sortedWith(LocaleCountryComparator())
    /**
     * The list keeps the same order as locales, so index i in both lists names one country.
     */
    val countryNames: List<String> = locales.map { it.displayCountry }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.input.setOnClickListener(ClickListener(this))

        viewModel.enabledLive.observeBoolean(viewLifecycleOwner, binding.input::setEnabled)
        viewModel.localeLive.observe(viewLifecycleOwner) { binding.input.setText(it?.displayCountry) }
        // Leaves this screen when the shared view model signals the save, e.g. after the profile
        // is saved.
        viewModel.loadingLive.observeChanges(viewLifecycleOwner) { findNavController().popBackStack() }
        // Pops back on every value delivered, without reading it.
        viewModel.isScreenLocked.observe(viewLifecycleOwner) { findNavController().popBackStack() }
    }
}
