/*
 * Shows the event timeline header rows, one per TimelineHeaderComponent, as an action button, a
 * live countdown or a flow of statistic cells. getItemViewType maps each component subtype to a
 * fixed integer, which onCreateViewHolder matches again to choose the binding and holder. Each
 * countdown bind posts a CountdownTicker to the holder's handler and records that handler. All
 * pending callbacks are dropped when the adapter is detached, and recycled countdown holders
 * cancel their timer.
 */
package event.timeline

import android.content.res.ColorStateList
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.LoadMoreViewHolder
import app.databinding.ActionBarSpaceBinding as ItemHeaderButtonBinding
import app.databinding.BaseCountdownBinding as ItemHeaderCounterBinding
import app.databinding.FlowBinding as ItemHeaderStatisticsBinding
import app.databinding.TwoTextBinding as ItemStatisticsBinding
import app.extensions.toPx as dpToPx
import java.time.ZonedDateTime

import header.CountdownTicker
import header.CountdownViewHolder
import header.HeaderButtonViewHolder
import header.PlaceholderViewHolder
import java.time.format.FormatStyle
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.HeaderButtonColor
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import app.ui.ReferencedIdsUpdater

class TimelineHeaderAdapter(val onItemClick: (TimelineHeaderComponent) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; its indices are the adapter positions used by binding and click
     * lookup.
     */
    val components = mutableListOf<TimelineHeaderComponent>()
    /**
     * Handlers of countdown holders, appended on every countdown bind and cleared of callbacks in
     * onDetachedFromRecyclerView.
     */
    val handlers = mutableListOf<Handler>()

    override fun getItemCount() = components.size

    // fixed view type ids, matched again in onCreateViewHolder
    override fun getItemViewType(position: Int) = when (components[position]) {
        is TimelineHeaderComponent.Button -> -1377687758
        is TimelineHeaderComponent.Counter -> 957830652
        is TimelineHeaderComponent.Statistics -> -94588637
    }

    /**
     * The holder type, fixed by onCreateViewHolder from the view type, picks the branch, and the
     * component is cast to the subtype that view type came from.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val component = components[position]
        val isLast = position == components.lastIndex
        when (holder) {
            is HeaderButtonViewHolder -> {
                val data = component as TimelineHeaderComponent.Button
                with(holder.binding) {
                    actionButton.text = data.buttonTitle
                    actionButton.setTextColor(HeaderButtonColor.resolveColorWithContext(root.context, data.textColor))
                    actionButton.setIcon(data.icon?.imageRes)
                    actionButton.setIconTint(HeaderButtonColor.resolveColorWithContext(root.context, data.iconColor))

                    // A non-transparent button gets the round drawable tinted with its resolved
                    // color; a transparent one gets no background.
                    if (data.backgroundColor != HeaderButtonColor.TRANSPARENT) {
                        actionButton.setBackgroundResource(R.drawable.item_button_round)
                        actionButton.backgroundTintList = ColorStateList.valueOf(
                            HeaderButtonColor.resolveColor(data.backgroundColor)
                        )
                    } else {
                        actionButton.background = null
                    }

                    // The spacer shows only for a filled button in the final row, e.g. a
                    // transparent last button, or a filled button at row 0 of 2, hides it.
                    val showSpacerBottom = data.backgroundColor != HeaderButtonColor.TRANSPARENT && isLast
                    spaceBottom.isGone = !showSpacerBottom
                }
            }

            is CountdownViewHolder -> {
                val data = component as TimelineHeaderComponent.Counter
                // The timer is cancelled before a new ticker is posted, since a reused holder may
                // have been bound to another counter.
                holder.cancelTimer()
                with(holder.binding) {
                    title.text = data.title
                    dateTime.text = data.dateTime.formatDateTime(FormatStyle.MEDIUM)
                }
                // The same handler is kept in handlers so onDetachedFromRecyclerView can remove
                // this ticker.
                holder.handler.post(CountdownTicker(data.dateTime, holder))
                handlers += holder.handler

            }

            is PlaceholderViewHolder -> {
                val data = component as TimelineHeaderComponent.Statistics

                with(holder.binding) {

                    title.isVisible = data.title != null
                    title.text = data.title

                    // remove old statistics views and dividers
                    val context = root.context
                    // Removing the views the flow last referenced keeps a rebound holder from
                    // piling up old cells and dividers.
                    valueFlow.referencedIds.forEach {
                        val view = valueLayout.findViewById<View>(it)
                        valueLayout.removeView(view)
                    }

                    val ids = mutableListOf<Int>()
                    data.values.forEachIndexed { index, item ->
                        val statisticBinding = ItemStatisticsBinding
                            .inflate(LayoutInflater.from(context), valueLayout, false)
                            .apply {
                                secondText.text = item.value.toString()
                                firstText.text = item.subtitle
                                // A fresh generated id per cell, since the flow places views by
                                // their ids.
                                root.id = View.generateViewId()
                                ids += root.id
                                valueLayout.addView(root)
                            }

                        // A vertical divider follows each cell except every third one and the
                        // last, e.g. 5 values get dividers after indices 0, 1 and 3.
                        val isEndOfRow = (index + 1) % 3 == 0
                        val isLast = index == data.values.lastIndex
                        val addDivider = !isEndOfRow && !isLast
                        if (addDivider) {
                            // divider start view
                            val divider = View(context).apply {
                                id = View.generateViewId()
                                // Copies the container's params, then sets 1 dp width and 0
                                // height, which ConstraintLayout reads as match-constraint so the
                                // top and bottom links below set the height.
                                layoutParams = ConstraintLayout.LayoutParams(valueLayout.layoutParams).apply {
                                    width = 1.dpToPx()
                                    height = 0
                                }
                                setBackgroundResource(R.drawable.divider_vertical)

                                ConstraintSet().apply {
                                    clone(valueLayout)
                                    connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                                    connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                                    applyTo(valueLayout)
                                }
                            }
                            ids += divider.id
                            valueLayout.addView(divider)
                        }
                    }

                    // configure flow with referenced ids
                    valueFlow.referencedIds = ids.toIntArray()
                    // Posted on the flow's view, so the updater runs on a later message loop turn,
                    // after the new views are added.
                    valueFlow.post(ReferencedIdsUpdater(holder))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the three above falls back to a LoadMoreViewHolder.
        return when (viewType) {
            -1377687758 -> {
                val binding = ItemHeaderButtonBinding.inflate(layoutInflater, parent, false)
                // The position is resolved against components at click time, so the click follows
                // later list changes.
                HeaderButtonViewHolder(binding) { position -> onItemClick(components[position]) }
            }

            957830652 -> {
                val binding = ItemHeaderCounterBinding.inflate(layoutInflater, parent, false)
                CountdownViewHolder(binding)
            }

            -94588637 -> {
                val binding = ItemHeaderStatisticsBinding.inflate(layoutInflater, parent, false)
                PlaceholderViewHolder(binding)
            }

            else -> LoadMoreViewHolder.create(parent)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // A null token removes every pending callback and message, stopping all countdown ticks.
        handlers.forEach { it.removeCallbacksAndMessages(null) }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is CountdownViewHolder) {
            holder.cancelTimer()
        }
    }

}

/** The header rows' views under the names this adapter binds them by. */
private val ItemHeaderButtonBinding.spaceBottom get() = spacer
private val ItemHeaderCounterBinding.dateTime get() = eventDate
private val ItemHeaderStatisticsBinding.valueFlow get() = flow
/**
 * The binding root itself, so statistic cells and dividers become direct children of the whole
 * row.
 */
private val ItemHeaderStatisticsBinding.valueLayout get() = root

private fun ZonedDateTime.formatDateTime(style: FormatStyle) = app.util.formatDateTime(this, style)
