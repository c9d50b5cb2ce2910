/*
 * Clears a GoogleMap and redraws a race on it: one marker per timing loop, then the route as a
 * polyline in the event color, then an optional camera move that fits the route. Start and finish
 * icons come from inflated layouts that are turned into a BitmapDescriptor through an
 * IconGenerator and MapCameraUtils.newCameraUpdate. Split icons come from a drawable bitmap
 * instead. On dark maps, start and finish layouts are inflated under the EventTheme_Light wrapper,
 * the split uses a separate light drawable, and sport markers swap their tints. The callback runs
 * synchronously at the end, even when the map or race is null.
 */
package app.map

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.color.MaterialColors
import app.databinding.IconBaseBinding
import app.databinding.MarkerPoiBinding
import app.databinding.ImageBinding3 as MarkerStopBinding
import app.extensions.toPx as dpToPx
import app.map.camera.MapCameraUtils
import app.theme.EventColors
import com.google.maps.android.ui.IconGenerator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.util.LocationUtils

/**
 * Renders race layer onto [GoogleMap]
 */
object RaceMapRenderer {

    /**
     * Draw the [race] onto the [GoogleMap]
     *
     * @param                                  paddingDp     DP of padding to use for camera bounds
     * @param                                  view          View to use for calculating camera bounds
     * @param                                  isCenterRoute True if we should move the camera to the route
     * @param                                  onRenderDone  Optional callback to be called after all race elements are rendered
     */
    fun drawRace(
        context: Context,
        map: GoogleMap?,
        race: Race?,
        paddingDp: Int = 24,
        view: View? = null,
        isCenterRoute: Boolean = true,
        isDarkMap: Boolean = false,
        onRenderDone: (() -> Unit)? = null,
    ) {

        // Clearing first removes every marker and polyline drawn by earlier calls, so redrawing
        // does not stack layers; with a null map each map call is skipped.
        map?.clear()

        // Add timing loops
        race?.timelines?.forEach { timingLoop ->

            map?.addMarker(
                MarkerOptions().apply {
                    // Get marker for timing loop
                    when (timingLoop.type) {
                        // Start marker
                        TimingLoopType.START -> createStartMarker(context, isDarkMap)
                        // Finish marker
                        TimingLoopType.FINISH -> {
                            // The finish icon is built inline the same way as createStartMarker
                            // but from the stop layout. The IconGenerator and the inflater get the
                            // same light-themed wrapper on dark maps, so the view and its
                            // rendering resolve theme attributes alike.
                            MapCameraUtils.newCameraUpdate(
                                IconGenerator(if (isDarkMap) ContextThemeWrapper(
                                    context,
                                    R.style.EventTheme_Light
                                ) else context).apply {
                                        // Removing the IconGenerator's default background leaves
                                        // only the inflated view in the bitmap.
                                        setBackground(null)
                                    },
                                MarkerStopBinding.inflate(
                                    LayoutInflater.from(
                                        if (isDarkMap) ContextThemeWrapper(
                                            context,
                                            R.style.EventTheme_Light
                                        ) else context
                                    ),
                                    null,
                                    false
                                ).apply {
                                    // Applies pending data-binding changes now, before the view is
                                    // rendered into a bitmap.
                                    executePendingBindings()
                                }.root
                            )
                        }

                        // Split marker
                        TimingLoopType.SPLIT -> createSplitMarker(context, isDarkMap)
                    }?.let { icon(it) }

                    // When the chosen icon is null, as createSplitMarker can return, no icon is
                    // set and the map's default marker is used.
                    position(LatLng(timingLoop.latitude, timingLoop.longitude))
                    // Centring the anchor puts the middle of the icon on the loop's coordinate
                    // rather than its bottom edge.
                    anchor(0.5f, 0.5f)
                    // A negative zIndex draws timing loop markers beneath markers left at the
                    // default zIndex of 0.
                    zIndex(-10f)
                    // After adding, the marker's tag is set to the timing loop object, so code
                    // holding the marker can get back to its loop.
                    title(timingLoop.name)
                }
            )?.tag = timingLoop

        }

        // A null race or a null route gives an empty list, which skips both the polyline and the
        // camera move.
        val routePolyline = race?.routeLatLngs() ?: listOf()
        if (routePolyline.isNotEmpty()) {

            // Add race route
            map?.addPolyline(
                PolylineOptions().width(3.dpToPx().toFloat()).apply {
                    // Colour comes from the current event's colorSecondary string via
                    // Color.parseColor, which throws on a malformed string; with no event or
                    // colour it falls back to colorAccent.
                    color(
                        EventColors.currentEvent?.colorSecondary?.let { Color.parseColor(it) }
                            ?: ContextCompat.getColor(
                                EventColors.context,
                                R.color.colorAccent
                            )
                    )

                    // Points are added in list order, so the line follows the route sequence.
                    for (latLng in routePolyline) {
                        add(latLng)
                    }
                }
            )

            // Move camera to polyline
            if (isCenterRoute) {
                // measuredWidth is 0 before the view has been laid out. A null or unmeasured view
                // falls back to the screen size; for example, width 0 on a 1080-pixel-wide screen
                // gives 1080.
                val width = view?.measuredWidth?.takeIf { it != 0 }
                    ?: context.resources.displayMetrics.widthPixels
                val height = view?.measuredHeight?.takeIf { it != 0 }
                    ?: context.resources.displayMetrics.heightPixels

                // getBounds can return null, in which case the camera stays where it is. Passing
                // explicit width and height lets the bounds update work without relying on the
                // map's own layout size.
                LocationUtils.getBounds(routePolyline)
                    ?.also {
                        map?.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                it,
                                width,
                                height,
                                paddingDp.dpToPx()
                            )
                        )
                    }
            }
        }

        // Call callback if we're done rendering
        onRenderDone?.invoke()
    }

    /**
     * Create a split marker [BitmapDescriptor]
     *
     */
    fun createSplitMarker(context: Context, isDarkMap: Boolean): BitmapDescriptor? =
        (if (isDarkMap) AppCompatResources.getDrawable(
            context,
            R.drawable.ic_marker_split_light
        ) else AppCompatResources.getDrawable(context, R.drawable.ic_marker_split))?.toBitmap()
            ?.let { BitmapDescriptorFactory.fromBitmap(it) }

    /**
     * Create a sport marker [BitmapDescriptor]
     */
    fun createSportMarker(context: Context, sport: Sport, isDarkMap: Boolean): BitmapDescriptor {

        // Inflating with a null parent gives the layout no parent layout params; it is only
        // rendered to a bitmap.
        val binding = MarkerPoiBinding.inflate(LayoutInflater.from(context), null, false).apply {
            val color = sport.getColor(context)

            icon.setImageResource(sport.iconRes)

            // On dark maps the container is filled with the sport colour while the pin and icon
            // take the background colour. On light maps the container takes the background colour
            // and the icon takes the sport colour.
            if (isDarkMap) {
                marker.imageTintList =
                    ColorStateList.valueOf(MaterialColors.getColor(root, R.attr.backgroundColor))
                container.backgroundTintList = ColorStateList.valueOf(color)
                icon.imageTintList =
                    ColorStateList.valueOf(MaterialColors.getColor(root, R.attr.backgroundColor))
            } else {
                // The pin tint comes from the color_on_background_24 state list, resolved through
                // the root view's context.
                marker.imageTintList = root.context.getColorStateList(R.color.color_on_background_24)
                container.backgroundTintList =
                    ColorStateList.valueOf(MaterialColors.getColor(root, R.attr.backgroundColor))
                icon.imageTintList = ColorStateList.valueOf(color)
            }

        }

        // Unlike the start and finish markers, no light theme wrapper is applied here; the plain
        // context is used for both inflation and the IconGenerator.
        return MapCameraUtils.newCameraUpdate(
            IconGenerator(context).apply {
                setBackground(null)
            },
            binding.root
        )
    }

    /**
     * Create a start marker [BitmapDescriptor]
     */
    fun createStartMarker(context: Context, isDarkMap: Boolean): BitmapDescriptor {
        // Inflates the start layout, under the light theme wrapper on dark maps, and renders it
        // with a background-less IconGenerator; the result is used as the start loop's marker
        // icon.
        return MapCameraUtils.newCameraUpdate(
            IconGenerator(if (isDarkMap) ContextThemeWrapper(context, R.style.EventTheme_Light) else context).apply {
                setBackground(null)
            },
            IconBaseBinding.inflate(
                LayoutInflater.from(if (isDarkMap) ContextThemeWrapper(context, R.style.EventTheme_Light) else context),
                null,
                false
            ).apply {
                executePendingBindings()
            }.root
        )
    }
}
