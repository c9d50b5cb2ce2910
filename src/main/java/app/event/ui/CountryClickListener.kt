/*
 * Forwards every click to the holder without any argument, so the clicked view plays no part.
 */
package app.event.ui

import android.view.View
import app.event.holders.CountryViewHolder

/**
 * The "all countries" button of the overview's country row.
 */
class CountryClickListener(private val holder: CountryViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onCountrySelected()
    }
}
