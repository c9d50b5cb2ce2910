/*
 * Collapses a long description to three lines after its first layout and reveals a read-more
 * control that can expand it.
 */
package app.event.ui

import android.view.View
import android.widget.TextView
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class ReadMoreLayoutListener(private val fragment: EventDetailBottomSheetFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val textView = v as TextView
        // The listener removes itself so it runs once per registration, and lineCount is only
        // valid after layout. For example, with 5 lines, maxLines becomes 3 and the click listener
        // receives 5.
        textView.removeOnLayoutChangeListener(this)

        val lineCount = textView.lineCount
        if (lineCount > 3) {
            textView.maxLines = 3
            EventDetailBottomSheetFragment.getDataBinding(fragment).readMore.visibility = View.VISIBLE
            EventDetailBottomSheetFragment.getDataBinding(fragment).readMore.setOnClickListener(ReadMoreClickListener(textView, lineCount, fragment))
        }
    }
}
