/*
 * Supplies theme colours, taking each from the current event's colour string when it has one and
 * otherwise from the app's colour resources; every read recomputes, so assigning currentEvent
 * takes effect on the next read.
 */
package app.theme

import android.app.Application
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Event

object EventColors {
    /**
     * Must be assigned before any read falls back to the resources, or the lateinit access throws.
     */
    lateinit var context: Application
    var currentEvent: Event? = null

    val primaryColor: Int get() = currentEvent?.colorPrimary?.toColorInt() ?: ContextCompat.getColor(context, R.color.colorPrimary)
    val secondaryColor: Int get() = currentEvent?.colorSecondary?.toColorInt() ?: ContextCompat.getColor(context, R.color.colorAccent)
    val secondaryColorList: ColorStateList get() = ColorStateList.valueOf(secondaryColor)
}
