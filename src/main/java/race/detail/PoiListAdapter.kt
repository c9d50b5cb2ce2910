/*
 * Shows POIs in a RecyclerView, binding each one to an inflated PoiBinding and reporting taps
 * through onPoiClick. The public pois list and location are read at bind time, and PoiDiffCallback
 * uses pois as its old list.
 */
package race.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.Poi
import app.databinding.PoiBinding

class PoiListAdapter(
    val onPoiClick: (Poi) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val pois: MutableList<Poi> = ArrayList()
    var location: LatLng? = null

    override fun getItemCount(): Int =
        pois.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        pois[position].let { poi ->
            (viewHolder as? PoiViewHolder)?.let {
                it.binding.poi = poi
                // The icon is set only when the POI has one.
                poi.icon?.let { icon -> it.binding.iconView.setImageResource(icon.imageRes) }
                // When a location is known, the name text is overwritten with the formatted
                // distance to that location.
                location?.let { location ->
                    it.binding.nameText.text = poi.formatDistance(it.binding.root.context, location)
                }
            }
        }
    }

    /**
     * The click callback gets a position and looks it up in pois at tap time, so it follows the
     * list contents at that moment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PoiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run { PoiViewHolder(this) { onPoiClick(pois[it]) } }
}
