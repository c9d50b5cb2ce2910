/*
 * A Runnable that animates the header's two side views to the parent's edges with a delayed auto
 * transition. It does anything only when the fragment's leftView and rightView both exist. The
 * transition animates the constraint change that is made right after beginDelayedTransition.
 */
package app.header

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.mireria.HeaderTransitionListener
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

/**
 * The events overview header's entrance: its side shapes slide to the parent's edges, and when
 * that ends [HeaderTransitionListener] slides the right one out.
 */
class HeaderAnimation(
    private val fragment: MireRiaFragment,
    private val layout: ConstraintLayout,
) : Runnable {
    override fun run() {
        // If either view is missing, the run ends without animating and without adding the
        // listener.
        val leftView = fragment.leftView ?: return
        val rightView = fragment.rightView ?: return
        val transition = AutoTransition().apply {
            duration = 300L
            // The listener receives the right view so it can go on with it when this transition
            // ends.
            addListener(HeaderTransitionListener(fragment, layout, rightView))
        }
        // This must come before the constraints change, so that the transition records the start
        // state and animates to the new layout.
        TransitionManager.beginDelayedTransition(layout, transition)
        ConstraintSet().apply {
            // Cloning keeps every other constraint, so only the two edge connections change.
            clone(layout)
            connect(leftView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(rightView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }.applyTo(layout)
    }
}
