/*
 * Maps header button color choices to ARGB ints. It prefers the current event's hex colors and
 * falls back to app resources or theme attributes.
 */
package nu.veldezo.event_core.data.model

import android.content.Context
import android.graphics.Color
import app.theme.EventColors
import androidx.core.content.ContextCompat
import nl.meetmijntijd.greatrun.R
import com.squareup.moshi.Json
import com.google.android.material.color.MaterialColors

enum class HeaderButtonColor {
	@Json(name = "primary")
	PRIMARY,
	@Json(name = "secondary")
	SECONDARY,
	@Json(name = "transparent")
	TRANSPARENT,
	@Json(name = "default")
	DEFAULT,
	;

	companion object {

		/**
		 * DEFAULT and null take the PRIMARY path. An event color string that Color.parseColor
		 * cannot read throws rather than falling back.
		 */
		fun resolveColor(color: HeaderButtonColor?): Int {
			return when (color) {
				PRIMARY -> EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) } ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
				SECONDARY -> EventColors.currentEvent?.colorSecondary?.let { Color.parseColor(it) } ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)
				// Fully transparent, value 0.
				TRANSPARENT -> Color.parseColor("#00000000")
				else -> EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) } ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
			}
		}

		/**
		 * Differs from resolveColor only for DEFAULT and null, which read the theme's
		 * backgroundColor attribute from the given context and yield 0 when it is unresolved.
		 * PRIMARY and SECONDARY still use EventColors.context for their fallbacks.
		 */
		fun resolveColorWithContext(context: Context, color: HeaderButtonColor?): Int {
			return when (color) {
				PRIMARY -> EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) } ?: ContextCompat.getColor(EventColors.context, R.color.colorPrimary)
				SECONDARY -> EventColors.currentEvent?.colorSecondary?.let { Color.parseColor(it) } ?: ContextCompat.getColor(EventColors.context, R.color.colorAccent)
				TRANSPARENT -> Color.parseColor("#00000000")
				else -> MaterialColors.getColor(context, R.attr.backgroundColor, 0)
			}
		}

	}

}
