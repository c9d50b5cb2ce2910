/*
 * Hands null to the holder's date range callback on every click. The view argument is unused, so
 * it may be null.
 */
package app.event.ui

import android.view.View
import app.countrypicker.DateRangeHolder

/** The clear icon of the filter's date section: removes the chosen date range. */
class ClearDateClickListener(private val holder: DateRangeHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onDateRangeSelected(null)
    }
}
