/*
 * Shows each race with an icon, its name, a divider and a status line. A race in the BEFORE state
 * gets a live countdown, posted on its holder's main-thread Handler. The holder's handler is
 * cleared before every new countdown and again on detach and recycle, so a row never runs two
 * countdowns and never updates after it is reused. The handlers list keeps every handler that got
 * a countdown, so detaching the adapter stops all of them.
 */
package program

import android.os.Handler
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState

class RaceAdapter(
    val onClick: (Race) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val races = mutableListOf<Race>()
    /**
     * Each bind or attach of a BEFORE row appends to this list, so it can hold the same handler
     * more than once until the adapter is detached.
     */
    private val handlers = mutableListOf<Handler>()

    override fun getItemCount(): Int {
        return races.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RaceViewHolder).apply {
            val race = races[position]
            // The last row hides its divider. For example, with 3 races only position 2 has no
            // divider.
            val isLast = position == races.lastIndex

            // The holder may come from a row whose countdown is still posting, so that countdown
            // is stopped before the new state is drawn.
            clearHandlers()

            binding.apply {
                avatar.setImageResource(
                    when (race.state) {
                        RaceState.BEFORE -> Icon.START
                        RaceState.DURING -> Icon.START
                        RaceState.AFTER -> Icon.FINISH
                    }.imageRes
                )

                titleText.setText(race.name)

                divider.isVisible = !isLast

                val localizedContext = root.context

                when (race.state) {
                    RaceState.BEFORE -> {
                        // Launch runnable to update countdown
                        val runnable = CountdownRunnable(race, holder, localizedContext)
                        handler.post(runnable)

                        handlers.add(handler)
                    }
                    RaceState.DURING -> {
                        subtitleText.setText(localizedContext.getString(R.string.program_race_status_during))
                    }
                    RaceState.AFTER -> {
                        subtitleText.setText(localizedContext.getString(R.string.program_race_status_after))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RaceViewHolder.create(parent, RaceClickLambda(this))

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        handlers.forEach {
            it.removeCallbacksAndMessages(null)
        }

        handlers.clear()
    }

    /**
     * Countdowns stop while a row is off screen; reattaching or rebinding starts them again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as RaceViewHolder).apply {
            clearHandlers()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as RaceViewHolder).apply {
            // adapterPosition can be NO_POSITION (-1). getOrNull then returns null and the method
            // returns without starting a countdown.
            val race = races.getOrNull(adapterPosition) ?: return
            if (race.state == RaceState.BEFORE) {
                // onBindViewHolder may have just posted a countdown on this handler. Without this
                // clear, attaching right after a bind would run two loops at once.
                clearHandlers()
                handler.post(CountdownRunnable(race, holder, binding.root.context))
                handlers.add(handler)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as RaceViewHolder).apply {
            clearHandlers()
        }
    }

    fun updateRaces(races: List<Race>) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                this@RaceAdapter.races[oldItemPosition] == races[newItemPosition]

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                this@RaceAdapter.races[oldItemPosition].id == races[newItemPosition].id

            override fun getNewListSize(): Int = races.size

            override fun getOldListSize(): Int = this@RaceAdapter.races.size
        })

        this.races.clear()
        this.races.addAll(races)

        // Updates are dispatched after the list is replaced, so any rebinding reads the new races.
        diff.dispatchUpdatesTo(this)
    }
}
