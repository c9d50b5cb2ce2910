/*
 * Adds two markers at the first route point to the holder's map and centres the camera there. It
 * is run once the race line has been drawn. Each marker view is inflated from a layout, drawn into
 * a bitmap by a Maps utility IconGenerator that has no background, and used as the marker icon.
 * The points list is only read, and an empty list changes nothing on the map.
 */
package app.header

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.theme.EventColors as EventCore
import app.databinding.MarkerPoiBinding
import app.databinding.IconBaseBinding as MarkerStartBinding
import com.google.android.material.color.MaterialColors
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Icon

class MapSetupAction(
    private val points: List<LatLng>,
    private val holder: HeaderButtonHolder,
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        // Only the first point is used. With no points, no marker is added and the camera stays
        // where it is.
        points.firstOrNull()?.let { lastPosition ->
            holder.map?.addMarker(
                MarkerOptions().apply {
                    icon(makeIcon(
                        IconGenerator(context).apply { setBackground(null) },
                        MarkerStartBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        ).apply {
                            // Runs the pending binding work now so the view is complete before it
                            // is drawn into a bitmap.
                            executePendingBindings()
                        }.root
                    ))

                    position(lastPosition)
                    // An anchor of 0.5, 0.5 puts the centre of this icon on the point.
                    anchor(0.5f, 0.5f)
                }
            )

            // A second marker at the same position, built from a different layout.
            holder.map?.addMarker(
                MarkerOptions().apply {
                    position(lastPosition)
                    icon(makeIcon(
                        IconGenerator(context).apply { setBackground(null) },
                        MarkerPoiBinding.inflate(
                            LayoutInflater.from(context),
                            null,
                            false
                        ).apply {
                            // The event's own colour, falling back to the app's primary colour
                            val primaryColor = EventCore.currentEvent?.colorPrimary?.let { Color.parseColor(it) }
                                ?: ContextCompat.getColor(EventCore.context, R.color.colorPrimary)
                            // Color.parseColor accepts strings such as "#FF0000" and throws on
                            // text it cannot parse. The resulting colour tints the marker
                            // container.
                            container.backgroundTintList = ColorStateList.valueOf(primaryColor)
                            icon.setImageResource(Icon.START.imageRes)
                            // The start icon is tinted with the theme's background colour and
                            // drawn over the event colour.
                            icon.imageTintList = ColorStateList.valueOf(MaterialColors.getColor(root, R.attr.backgroundColor))
                        }.root
                    ))

                    // An anchor of 0.5, 1 puts the middle of the icon's bottom edge on the point,
                    // while the first marker is centred on it.
                    anchor(0.5f, 1f)
                }
            )

            // Jumps straight to zoom level 15 with no animation.
            holder.map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(lastPosition, 15f)
            )
        }
    }

    /** The marker [view] drawn to a bitmap by [generator]. */
    private fun makeIcon(generator: IconGenerator, view: View): BitmapDescriptor {
        // Each call gets a fresh generator, so the two markers never share a content view.
        generator.setContentView(view)
        return BitmapDescriptorFactory.fromBitmap(generator.makeIcon())
    }
}
