/*
 * Transition listener that acts only when its transition ends. It detaches itself and then starts
 * a second, short transition that moves the header view's end edge to the parent's end. The other
 * four callbacks are empty.
 */
package app.mireria

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

/**
 * [Transition.TransitionListener] that, once the transition has ended, animates the
 * header view's end to the end of the parent
 */
class HeaderTransitionListener(
    private val fragment: MireRiaFragment,
    private val layout: ConstraintLayout,
    private val headerView: View?
) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        // Detaching first makes the follow-up animation run once, even if the same transition
        // object is started again later.
        transition.removeListener(this)

        with(fragment) {
            if (headerView == null)
                return

            // The follow-up lasts 150 ms and starts after a 300 ms delay. The overshoot
            // interpolator makes the header pass its target slightly before it settles.
            AutoTransition().apply {
                duration = 150L
                startDelay = 300L
                interpolator = OvershootInterpolator()
            }.also { hideTransition ->
                val set = ConstraintSet().apply {
                    clone(layout)
                    connect(headerView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }

                // This must be called before the new constraints are applied, so that the change
                // from the current layout to the new one is animated.
                TransitionManager.beginDelayedTransition(layout, hideTransition)

                set.applyTo(layout)
                layout.setConstraintSet(null)
                layout.requestLayout()
            }
        }
    }

    override fun onTransitionResume(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionStart(transition: Transition) {
    }
}
