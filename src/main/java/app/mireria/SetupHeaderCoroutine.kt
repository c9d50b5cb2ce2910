package app.mireria

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.header.HeaderAnimation
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

/**
 * Setup the header view, either animating it after a delay or connecting its side views to the parent
 */
suspend fun MireRiaFragment.setupHeader(headerView: View, animate: Boolean, fragment: MireRiaFragment) {
    // Only a ConstraintLayout header can be animated or have its constraints changed; any other
    // view is left as it is.
    if (headerView !is ConstraintLayout) return

    // Delays the header animation by 100 ms so it starts after the view has been posted and laid
    // out.
    if (animate) headerView.postDelayed(HeaderAnimation(fragment, headerView), 100)
    else headerView.let { layout ->
        // Retrieve side views
        val leftView = leftView
        val rightView = rightView
        if (leftView == null || rightView == null)
            return 

        // Without animation, the side views are pinned straight away to the parent's start and
        // end. The constraints are cloned from the header and applied back to the header.
        ConstraintSet().apply {
            clone(layout)
            connect(leftView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(rightView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }.applyTo(layout)
    }
}
