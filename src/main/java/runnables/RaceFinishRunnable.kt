/*
 * Builds and starts the finish dialog's confetti. Each drawable in CONFETTI is tinted one colour
 * and turned into a bitmap. The bitmaps feed an ImageConfettoGenerator, and a ConfettiManager
 * draws the pieces inside the dialog's frame container.
 */
package runnables

import android.graphics.Color
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.ixlavia.ImageConfettoGenerator
import app.theme.EventColors
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.Utils
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment

/**
 * Posted on the race finish dialog's confetti container, so the confetti starts once the container
 * has been laid out and has its width: confetti in the event's secondary colour (else the app's
 * accent) fall from above the view, spinning and fading out, 30 a second until the dialog goes.
 * (app/ixlavia/ConfettiSetupCoroutine holds the same set-up written against the library's private
 * fields; this drives the library's public API.)
 */
class RaceFinishRunnable(private val fragment: IxlaViaDialogFragment) : Runnable {
    override fun run() {
        // The view may be gone by the time the post runs.
        if (fragment.view == null) return
        val context = fragment.requireContext()
        val container = fragment.dataBinding.frameContainer
        // colorSecondary is a colour string parsed with Color.parseColor, which throws
        // IllegalArgumentException on a malformed value. A missing event or colour falls back to
        // R.color.colorAccent.
        val color = EventColors.currentEvent?.colorSecondary?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)
        // Every piece gets the same tint, so the pieces differ only in shape. The !! throws if a
        // drawable cannot be loaded.
        val images = CONFETTI.map { res ->
            AppCompatResources.getDrawable(context, res)!!.apply { setTint(color) }.toBitmap()
        }
        // The source is a horizontal line from x 0 to the container's width, 100 pixels above its
        // top, so pieces enter from outside the view across its whole width. Each piece moves
        // sideways at 0 ± 200 and downward at 500 ± 100, starts at a random angle between 0 and
        // 360, and spins up at 90 until it reaches 360. An initial burst of 30 pieces appears at
        // once.
        ConfettiManager(context, ImageConfettoGenerator(images), ConfettiSource(0, -100, container.width, -100), container)
            .setVelocityX(0F, 200F)
            .setVelocityY(500F, 100F)
            .enableFadeOut(Utils.getDefaultAlphaInterpolator())
            .setInitialRotation(0, 360)
            .setRotationalAcceleration(90F, 0F)
            .setTargetRotationalVelocity(360F)
            .setNumInitialCount(30)
            .setEmissionDuration(ConfettiManager.INFINITE_DURATION)
            .setEmissionRate(30F)
            .animate()
    }

    companion object {
        /**
         * Each drawable listed here becomes one bitmap handed to the generator, so adding a
         * drawable adds a shape.
         */
        val CONFETTI = listOf(
            R.drawable.confetti_1, R.drawable.confetti_2, R.drawable.confetti_3, R.drawable.confetti_4,
            R.drawable.confetti_5, R.drawable.confetti_6, R.drawable.confetti_7, R.drawable.confetti_8,
            R.drawable.confetti_9, R.drawable.confetti_10, R.drawable.confetti_11
        )
    }
}
