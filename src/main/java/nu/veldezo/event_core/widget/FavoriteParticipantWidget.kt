package nu.veldezo.event_core.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.repository.ParticipantsRepository
import app.widget.observers.updateWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The favourite-participant home-screen widget: each widget shows the participant chosen for it in
 * [ParticipantWidgetActivity] (stored under "appwidget_participant_id_<id>").
 */
class FavoriteParticipantWidget : AppWidgetProvider(), KoinComponent {
    private val participantsRepository: ParticipantsRepository by inject()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // updateWidget blocks while it loads the participant and its avatar, so it runs off the main
        // thread while the broadcast is kept open.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                for (appWidgetId in appWidgetIds) {
                    updateWidget(context, appWidgetManager, appWidgetId, participantsRepository)
                }
            } finally {
                pendingResult?.finish()
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val prefs = context.getSharedPreferences(PREFS_NAME, 0).edit()
        for (appWidgetId in appWidgetIds) prefs.remove(participantKey(appWidgetId))
        prefs.apply()
    }

    companion object {
        const val PREFS_NAME = "nu.veldezo.event_core.widget.FavoriteParticipantWidget"

        fun participantKey(appWidgetId: Int) = "appwidget_participant_id_$appWidgetId"
    }
}
