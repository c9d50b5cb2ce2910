/*
 * Ties the back-to-top card's visibility to the list's scroll position and updates it on every
 * scroll change.
 */
package scrolling

import android.view.View
import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.ranking.RankingListFragment

/** Shows the button that scrolls the results back to the top once the list is scrolled down. */
class RankingScrollListener(val rlf: RankingListFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // canScrollVertically(-1) is true only while content lies above, so the card hides again
        // once the list is back at the very top.
        rlf.binding.card.isVisible = v.canScrollVertically(-1)
    }
}
