/*
 * Closes the soft keyboard once the user scrolls the results list by hand.
 */
package search

import android.view.View
import androidx.fragment.app.Fragment
import app.util.hideKeyboard

/**
 * Hides the keyboard as soon as the list under a search field scrolls.
 */
class SearchScrollListener(private val fragment: Fragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // A scroll that changes only the horizontal position leaves the keyboard open.
        if (scrollY != oldScrollY) {
            // A view that is no longer attached has no window token, and then nothing is hidden.
            v.windowToken?.let { fragment.hideKeyboard(it) }
        }
    }
}
