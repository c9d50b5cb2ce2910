/*
 * A callback with no arguments that draws the race of a header map component onto the holder's
 * map. When rendering is done, it runs MapSetupAction with the same points to add the start
 * markers and move the camera.
 */
package app.header

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import app.map.RaceMapRenderer
import nu.veldezo.event_core.data.model.ExploreHeaderComponent

class MapExploreAction(
    private val context: Context,
    private val holder: HeaderButtonHolder,
    private val map: ExploreHeaderComponent.Map,
    private val points: List<LatLng>
) : Function0<Unit> {

    override fun invoke() {
        RaceMapRenderer.drawRace(
            context = context,
            map = holder.map,
            race = map.race,
            onRenderDone = MapSetupAction(
                points = points,
                holder = holder,
                context = context
            )
        )
    }
}
