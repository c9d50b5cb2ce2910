/*
 * Builds a home-screen widget for one participant and keeps its live time and progress ticking.
 * updateWidget reads the widget's stored participant id and loads the participant and avatar while
 * blocking the calling thread. It sets a click intent and the name, then starts a main-looper
 * runnable that redraws elapsed time and progress every second into the same RemoteViews.
 * widgetTickers is shared by all calls and holds one handler and runnable per widget id, so a
 * newer call stops the older loop.
 */
package app.widget.observers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.theme.EventColors
import app.extensions.toPx as dpToPx
import app.graphics.ProgressDrawable
import app.preferences.PreferenceStore
import app.repository.ParticipantsRepository
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.concurrent.ConcurrentHashMap
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.splash.SplashActivity

private val widgetTickers = ConcurrentHashMap<Int, Pair<Handler, Runnable>>()

fun updateWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    participantsRepository: ParticipantsRepository,
) {

    val prefs = context.getSharedPreferences("nu.veldezo.event_core.widget.FavoriteParticipantWidget", 0)
    // Defaults to -1 when no id is stored; if loading then yields null, the function returns
    // before any view is set or any ticker starts.
    val participantId = prefs.getLong("appwidget_participant_id_$appWidgetId", -1)

    val views = RemoteViews(context.packageName, R.layout.favorite_participant_widget)

    val participant: Participant = runBlocking { participantsRepository.loadParticipant(participantId) } ?: return

    // Widget click opens the app
    views.setOnClickPendingIntent(
        R.id.widgetRoot,
        Intent(context, SplashActivity::class.java).let {

            // If there is a selected event, deep link to the participant
            val eventId = PreferenceStore.defaultPreferences.getLong("selected_event_id", -1)
            // With no selected event, the intent carries no data and simply launches
            // SplashActivity.
            if (eventId != -1L) {
                val currentEvent = EventColors.currentEvent?.id ?: -1
                it.data = Uri.Builder().apply {
                    scheme("https")
                    authority(context.getString(R.string.deep_link_base_url))
                    appendPath(context.packageName)
                    appendPath("participant")
                    currentEvent?.let { appendQueryParameter("event_id", "$eventId") }
                    appendQueryParameter("participant_id", "${participant.participantId}")
                }.build()
            }

            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
    )

    // Set participant avatar
    runBlocking(Dispatchers.IO) {

        // Without an avatar URL the block yields null and the avatar view keeps its layout
        // visibility.
        val imageUrl = participant.profile?.avatarUrl ?: return@runBlocking null

        val req = ImageRequest.Builder(context)
            .data(imageUrl)
            .size(100.dpToPx(), 100.dpToPx())
            .build()
        // The image is requested at 100 dp square in pixels; a failed request gives no drawable,
        // so no bitmap is set.
        context.imageLoader.execute(req).drawable?.toBitmap()

    }?.let { bitmap ->
        views.setViewVisibility(R.id.widgetAvatar, View.VISIBLE)
        views.setImageViewBitmap(R.id.widgetAvatar, bitmap)
    }

    views.setTextViewText(R.id.widgetParticipantName, participant.getFullName())

    // One drawable is reused by every tick; its single color is the current event's secondary
    // color string, parsed by Color.parseColor, or colorAccent when there is none.
    val progressDrawable = ProgressDrawable(context).apply {
        setAnimated(false)
        setStrokeWidth(2.dpToPx())
        setColors(
            intArrayOf(
                EventColors.currentEvent?.colorSecondary?.let { Color.parseColor(it) }
                    ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)
            )
        )
    }

    // Each run reposts itself one second later until the widget is deleted (its participant is
    // forgotten) or a newer update replaces the loop for this widget id.
    val updateHandler = Handler(Looper.getMainLooper())
    val ticker = object : Runnable {
        override fun run() {
            if (!prefs.contains("appwidget_participant_id_$appWidgetId")) {
                widgetTickers.remove(appWidgetId)
                return
            }
            // Refresh live time and progress every second
            val stats = participant.calculateProgress()
            progressDrawable.setProgress(
                0f,
                stats.progress
            )

            views.setTextViewText(R.id.widgetDuration, participant.getElapsedTimeText())
            views.setImageViewBitmap(
                R.id.widgetProgress,
                progressDrawable.toBitmap(100.dpToPx(), 100.dpToPx())
            )

            // The same RemoteViews object is pushed every tick, so each update also carries the
            // click intent, avatar and name set earlier.
            appWidgetManager.updateAppWidget(appWidgetId, views)

            updateHandler.postDelayed(this, 1000)
        }
    }
    // put returns the pair it replaced; removing that runnable's callbacks ensures that only the
    // newest loop runs for this widget id.
    widgetTickers.put(appWidgetId, updateHandler to ticker)?.let { (handler, runnable) -> handler.removeCallbacks(runnable) }
    updateHandler.post(ticker)
}
