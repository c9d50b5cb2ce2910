package app.header

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.core.EventCore
import app.databinding.MarkerPoiBinding
import app.databinding.MarkerStartBinding
import app.map.camera.MapCameraUtils
import com.google.android.gms.maps.model.LatLng
import kotlin.jvm.functions.Function0
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Icon

/**
 * Runs once the race has loaded and puts two markers on the first point of the route, then moves
 * the camera there.
 */
class MapSetupAction(
    private val points: List<LatLng>,
    private val holder: HeaderButtonHolder,
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        // With an empty point list nothing is drawn and the camera stays where it is.
        points.firstOrNull()?.let { lastPosition ->
            holder.map?.a(
                x3.h_2().apply {
                    j = MapCameraUtils.makeIcon(
                        g7.b_2(context).apply { b(null) },
                        MarkerStartBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        ).apply {
                            executePendingBindings()
                        }.root
                    )

                    s(lastPosition)
                    // An anchor of 0.5 by 0.5 centres the start marker on the point itself.
                    k = 0.5f
                    l = 0.5f
                }
            )

            holder.map?.a(
                x3.h_2().apply {
                    s(lastPosition)
                    j = MapCameraUtils.makeIcon(
                        g7.b_2(context).apply { b(null) },
                        MarkerPoiBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        ).apply {
                            // The event's own colour, falling back to the app's primary colour
                            val primaryColor = EventCore.event?.primaryColor?.let { Color.parseColor(it) }
                                ?: ContextCompat.getColor(EventCore.context, R.color.colorPrimary)
                            // The container tint uses the event colour when the event gives one,
                            // and the app's primary colour otherwise.
                            container.backgroundTintList = ColorStateList.valueOf(primaryColor)
                            icon.setImageResource(Icon.START.imageRes)
                            icon.imageTintList = ColorStateList.valueOf(f2.j_2.c(root, R.attr.backgroundColor))
                        }.root
                    )

                    // An anchor of 0.5 by 1 puts the bottom middle of the pin on the point, so the
                    // pin stands above the start marker.
                    k = 0.5f
                    l = 1f
                }
            )

            // Zoom 15 centres the camera closely on the start point.
            holder.map?.f(
                v3.b_2.d(lastPosition, 15f)
            )
        }
    }
}
