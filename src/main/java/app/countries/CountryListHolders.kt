/*
 * Two RecyclerView holders for the country list, one for continent headers and one for country
 * rows. Each keeps its view binding public for filling in data, and hands its click callback to
 * setOnItemClickListener when it is created.
 */
package app.countries

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContinentBinding
import app.databinding.CountryBinding
import nu.veldezo.event_core.setOnItemClickListener

/** A continent header of the country list; a tap expands or collapses it. */
class ContinentViewHolder(val binding: ContinentBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        setOnItemClickListener(onClick)
    }

    companion object {
        /**
         * Inflates without attaching, because RecyclerView adds the holder's view itself and
         * rejects a view that already has a parent; the parent still supplies the context and
         * layout params.
         */
        fun getInstance(parent: ViewGroup, onClick: (Int) -> Unit) =
            ContinentViewHolder(ContinentBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }
}

/** A country row of the country list, with its flag and number of events. */
class CountryRowViewHolder(val binding: CountryBinding, onClick: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
        setOnItemClickListener(onClick)
    }

    companion object {
        fun getInstance(parent: ViewGroup, onClick: (Int) -> Unit) =
            CountryRowViewHolder(CountryBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }
}
