package app.ixlavia

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import app.theme.EventColors
import app.ui.handlers.ActionRouter
import g.a_2
import h2.b_2
import h2.c_2
import h2.d_2
import h2.f_2
import h2.g_2
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment

/**
 * Setup the confetti view in the race finish screen.
 */
internal class ConfettiSetupCoroutine(val fragment: IxlaViaDialogFragment) {
    fun invokeSuspend() {

        with(fragment.dataBinding) {
            // Create a location as the source of the confetti
            val source = d_2(0, -100, confetti.width, -100)

            // Create a list of confetti images, tinted with the color of the current event.
            // If the event has no color, use the default app accent color.
            val images = listOf(
                R.drawable.confetti_1,
                R.drawable.confetti_2,
                R.drawable.confetti_3,
                R.drawable.confetti_4,
                R.drawable.confetti_5,
                R.drawable.confetti_6,
                R.drawable.confetti_7,
                R.drawable.confetti_8,
                R.drawable.confetti_9,
                R.drawable.confetti_10,
                R.drawable.confetti_11
            )
            .map { res ->
                a_2.a(fragment.m0(), res)!!.apply {
                    // The event's secondary colour is parsed on every image, and the accent colour
                    // is used only when no current event or colour exists.
                    val colorAccent = EventColors.currentEvent?.colorSecondary?.let { Color.parseColor(it) }
                        ?: a0.a_2.d_2.a(EventColors.context, R.color.colorAccent)

                    setTint(colorAccent)
                }
            }
            .map { it.toBitmap() }

            // Create a generator for the confetti images
            val emitterConfig = ActionRouter(images)

            // Create a new party from the config and source created above
            val party = c_2(fragment.m0(), emitterConfig, source, confetti).apply {
                p = 0F
                q = 0.2F
                r = 0.5F
                s = 0.1F
                // A shared instance is created once and reused by later parties.
                g_2.a = g_2.a ?: f_2()
                g_2.a?.let { n = it }
                t = 0
                u = 360
                v = 0.00009F
                w = 0F
                x = 0.36F
                y = 0F
                j = 30
                // With no end time, emission continues until the party is cancelled.
                k = Long.MAX_VALUE
                l = 0.03F
                m = 33.333336F
            }

            // Start the confetti animation
            with(party) {
                // Any earlier animation is cancelled so restarting never runs two update loops on
                // one party.
                h?.cancel()
                i = 0L

                // Move the active confetti to the recycled ones
                val iterator = g.iterator()
                // Active confetti are moved to the recycled set rather than discarded, so they can
                // be reused.
                while (iterator.hasNext()) {
                    val confetto = iterator.next()
                    f.add(confetto)
                    iterator.remove()
                }

                // Attach the confetti view to the container
                val parent = e.parent
                // The view is moved only when it sits in a different parent; if already in the
                // container nothing is re-added.
                if (parent != null) {
                    if (parent != d) {
                        (parent as ViewGroup).removeView(e)
                        d.addView(e)
                    }
                } else {
                    d.addView(e)
                }
                e.h = false
                a(j, 0L)

                // The animator serves only as a frame ticker; its value is unused and its duration
                // keeps it running until cancelled.
                h = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE)
                h.addUpdateListener(b_2(this))
                h.start()
            }
        }
    }
}
