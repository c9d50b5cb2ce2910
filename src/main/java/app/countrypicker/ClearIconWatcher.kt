package app.countrypicker

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible

/**
 * The [TextWatcher] that toggles the icon visibility based on the text input
 */
class ClearIconWatcher(val owner: DateRangeHolder) : TextWatcher {

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Do nothing
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        // Do nothing
    }

    /**
     * Only the final text matters, so the other two callbacks stay empty.
     */
    override fun afterTextChanged(s: Editable?) {
        // With text present, the clear icon shows and the leading icon is gone; empty or null
        // reverses it.
        val changed = !s.isNullOrEmpty()
        owner.binding.clearIconImageView.isVisible = changed
        owner.binding.iconImageView.isGone = changed
    }
}
