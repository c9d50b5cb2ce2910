/*
 * Runs as the widget's configuration activity: it reads the widget id from the launching intent,
 * lists followed participants from the view model, and on a tap stores the choice and draws the
 * widget. Data flows from FollowingCoroutine into the view model's loading and
 * followingParticipants LiveData, which two ParticipantWidgetObserver instances (indices 0 and 1)
 * put on screen. The result starts as cancelled. It becomes RESULT_OK with the widget id only
 * after a participant has been stored and the widget updated.
 */
package nu.veldezo.event_core.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.participants2.ParticipantsAdapter
import app.preferences.PreferenceStore
import app.repository.ParticipantsRepository
import app.widget.observers.FollowingCoroutine
import app.widget.observers.ParticipantWidgetObserver
import app.widget.observers.ParticipantWidgetViewModel
import app.widget.observers.updateWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.Participant
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.KoinApp

/**
 * The widget's configuration screen: lists the followed participants of the selected event; the
 * one tapped is stored for the widget, which is then drawn, and the screen closes.
 */
class ParticipantWidgetActivity : AppCompatActivity() {
    /**
     * Set only once a valid widget id has been found; before that it is uninitialised.
     */
    lateinit var binding: KoinApp

    val viewModel: ParticipantWidgetViewModel by viewModel()

    private val participantsRepository: ParticipantsRepository by inject()

    /**
     * Taps on rows that are not a Participant are ignored.
     */
    @JvmField
    val adapter = ParticipantsAdapter(onParticipantClick = { (it as? Participant)?.let(::select) })

    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving without a choice cancels the widget's placement.
        setResult(RESULT_CANCELED)
        appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID
        )
        // Without a widget id there is nothing to configure, so the activity closes before
        // inflating its layout, still with RESULT_CANCELED.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        binding = KoinApp.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        binding.closeButton.setOnClickListener { finish() }
        binding.swipeRefresh.setOnRefreshListener { refresh() }

        viewModel.loading.observe(this, ParticipantWidgetObserver(this, 0))
        viewModel.followingParticipants.observe(this, ParticipantWidgetObserver(this, 1))
        refresh()
    }

    private fun refresh() {
        // -1 marks that no event is selected.
        val eventId = PreferenceStore.defaultPreferences.getLong("selected_event_id", -1L)
        // Without a selected event nothing is fetched; the list shows what is stored.
        if (eventId != -1L) viewModel.viewModelScope.launch(block = FollowingCoroutine(viewModel, eventId, null))
    }

    private fun select(participant: Participant) {
        // Mode 0 is Context.MODE_PRIVATE; this file and key are the ones FavoriteParticipantWidget
        // clears in onDeleted.
        getSharedPreferences(FavoriteParticipantWidget.PREFS_NAME, 0).edit()
            .putLong(FavoriteParticipantWidget.participantKey(appWidgetId), participant.participantId)
            .apply()
        // Runs in the activity's lifecycle scope; if the activity is destroyed first, the
        // coroutine is cancelled and no OK result is set.
        lifecycleScope.launch {
            // updateWidget blocks while it loads the participant and its avatar.
            withContext(Dispatchers.IO) {
                updateWidget(
                    this@ParticipantWidgetActivity,
                    AppWidgetManager.getInstance(this@ParticipantWidgetActivity),
                    appWidgetId,
                    participantsRepository
                )
            }
            // The host keeps the new widget only when its configuration activity returns RESULT_OK
            // with the same widget id.
            setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
