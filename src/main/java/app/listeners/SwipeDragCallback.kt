/*
 * Drives drag and swipe gestures for BindingViewHolder items. onChildDraw moves the holder's root
 * view by the gesture offsets. On the first active frame it also lifts the view above its siblings
 * and stores the old elevation in a view tag. clearView restores that elevation, zeroes the
 * translation and drops the tag. Completed swipes go to the ItemMoveListener. The item at
 * activePosition is left out of drawing and swiping, and out of clean-up unless activePosition is
 * NO_POSITION.
 */
package app.listeners

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import nl.meetmijntijd.greatrun.R

/**
 * [ItemTouchHelper.SimpleCallback] that raises and moves the item view itself and passes swipes to a listener
 */
class SwipeDragCallback(
    dragDirections: Int,
    swipeDirections: Int,
    val listener: ItemMoveListener
) : ItemTouchHelper.SimpleCallback(dragDirections, swipeDirections) {

    /**
     * Position of a view holder that this callback leaves alone
     */
    var activePosition: Int = RecyclerView.NO_POSITION

    /**
     * A swipe counts once the view has moved a quarter of its size in the swipe direction.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.25f

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Skip the holder at activePosition
        if (viewHolder != null && viewHolder.adapterPosition == activePosition) return

        when (viewHolder) {
            is BindingViewHolder -> {
                viewHolder.getRootView()
            }
        }
    }

    /**
     * super is not called, so the translation set here is what moves the view. Holders that are
     * not BindingViewHolder, or whose root view is null, do not move.
     */
    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Skip the holder at activePosition
        if (viewHolder.adapterPosition != activePosition) {
            when (viewHolder) {
                is BindingViewHolder -> {
                    viewHolder.getRootView()?.let { view ->
                        if (isCurrentlyActive) {
                            // The tag is null only until the first raise, so the original
                            // elevation is saved once and later frames do not lift the view again.
                            if (view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                                val originalElevation = view.elevation
                                // Example: siblings at 2f and 4f give 4f, so the view goes to 5f;
                                // if every sibling is at 0f or below, it goes to 1f.
                                var maxElevation = 0f
                                for (i in 0 until recyclerView.childCount) {
                                    val child = recyclerView.getChildAt(i)
                                    // Skipping the view itself means a view at 6f with siblings at
                                    // 4f goes to 5f, not 7f.
                                    if (child == view) continue
                                    val elevation = child.elevation
                                    if (elevation > maxElevation) {
                                        maxElevation = elevation
                                    }
                                }
                                // Raise the active view above all others
                                view.elevation = maxElevation + 1f
                                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
                            }
                        }

                        // Set on every frame, active or not, so the view follows both the finger
                        // and the settle animation after release.
                        view.translationX = dX
                        view.translationY = dY
                    }
                }
            }
        }
    }

    override fun onChildDrawOver(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Skip the holder at activePosition
        if (viewHolder.adapterPosition != activePosition) {
            when (viewHolder) {
                is BindingViewHolder -> {
                    viewHolder.getRootView()
                }
            }
        }
    }

    /**
     * Returns true without changing any adapter data, so every drag over a target is accepted.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder.adapterPosition != activePosition) {
            // Holders of other types are ignored; the listener receives the swipe direction as its
            // second argument and the current adapter position as its third.
            val bindingViewHolder = viewHolder as? BindingViewHolder ?: return
            listener.onItemMoved(bindingViewHolder, direction, bindingViewHolder.adapterPosition)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // Testing NO_POSITION first lets a holder whose own position is NO_POSITION, such as a
        // removed one, still be reset when no item is protected.
        if (activePosition == RecyclerView.NO_POSITION || viewHolder.adapterPosition != activePosition) {
            val bindingViewHolder = viewHolder as? BindingViewHolder ?: return
            bindingViewHolder.getRootView()?.let { rootView ->
                val originalElevation =
                    rootView.getTag(R.id.item_touch_helper_previous_elevation) as? Float
                if (originalElevation != null) {
                    rootView.elevation = originalElevation
                }
                // Clearing the tag lets the next drag of this view record its elevation afresh.
                rootView.setTag(R.id.item_touch_helper_previous_elevation, null)
                rootView.translationX = 0f
                rootView.translationY = 0f
            }
        }
    }

    interface ItemMoveListener {
        fun onItemMoved(viewHolder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int)
    }
}
