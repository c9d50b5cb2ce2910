/*
 * Applies a line limit to a TextView only when an animation ends, so the text can animate before
 * the final maxLines takes effect.
 */
package app.event.ui

import android.animation.Animator
import android.widget.TextView

class MaxLinesAnimatorListener(private val view: TextView, private val maxLines: Int) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        view.maxLines = maxLines
    }

    override fun onAnimationStart(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationRepeat(animator: Animator) = Unit
}
