/*
 * Builds the settings list screen and sends its actions and results through helper classes that
 * each take this fragment. Fields hold the result launchers, injected config and adapter, so the
 * helpers can reach them through the fragment. In onViewCreated it tracks the screen view, colours
 * the progress indicator, attaches the adapter and observes three view model streams.
 * onDestroyView detaches the adapter again.
 */
package nu.veldezo.event_core.feature.settings

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import ui.binding.BaseFragment
import config.ConfigBridge
import app.databinding.ProgressListBinding
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R
import org.koin.android.ext.android.inject
import feedback.FeedbackHelper
import app.settings.SettingsObserver as DialogHost
import app.settings.ProfileSetupObserver
import app.settings.SettingsAdapter
import app.settings.SettingsButtonActionHandler
import app.settings.SettingsResultListener as SettingsResultCallback
import app.settings.SettingsSwitchHandler
import app.settings.SettingsViewModel
import app.theme.EventColors

class SettingsFragment : BaseFragment<SettingsViewModel, ProgressListBinding>(R.layout.fragment_settings, SettingsViewModel::class) {

    /**
     * Launchers are registered in field initializers because registerForActivityResult must be
     * called before the fragment is started. The same callback class is built with a different
     * integer for each launcher.
     */
    val registerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this, 0))

    val configBridge: ConfigBridge by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    /**
     * This initializer reads configBridge, so the lazy Koin lookup resolves as soon as the
     * fragment is constructed.
     */
    val settingsHelper = FeedbackHelper(configBridge)

    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SettingsResultCallback(this, 1))

    @JvmField var adapter: SettingsAdapter? = null

    val profileViewModel get() = viewModel

    fun navController() = navController

    /**
     * The adapter is removed before super.onDestroyView, while the binding still refers to the
     * live view, so the list does not keep it past the view's lifecycle.
     */
    override fun onDestroyView() {
        binding.list.adapter = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.track(AnalyticsEvent("settings_view", AnalyticsEvent.General()))

        // Uses the current event's primary colour string when an event and colour exist; otherwise
        // falls back to the app's colorPrimary resource.
        binding.progress.setIndicatorColor(
            EventColors.currentEvent?.colorPrimary?.toColorInt()
                ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary),
        )

        adapter = SettingsAdapter(SettingsButtonActionHandler(this), SettingsSwitchHandler(this))
        binding.list.adapter = adapter

        // The two DialogHost instances differ only in their integer argument: 0 for the lock flag,
        // 1 for the profile items.
        viewModel.isScreenLocked.observeBoolean(viewLifecycleOwner, DialogHost(this, 0))
        viewModel.profileItems.observe(viewLifecycleOwner, DialogHost(this, 1))
        viewModel.messages.observe(viewLifecycleOwner, ProfileSetupObserver(this))
    }
}
