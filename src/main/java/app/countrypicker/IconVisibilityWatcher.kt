package app.countrypicker

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible

/**
 * The [TextWatcher] that toggles the icon visibility based on the text input
 */
class IconVisibilityWatcher(
    val owner: CountryListHolder,
) : TextWatcher {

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
        // A null or empty text counts as unchanged, which shows the search icon and hides the
        // clear icon.
        val changed = !s.isNullOrEmpty()
        owner.binding.iconImageView.isVisible = !changed
        owner.binding.clearIconImageView.isVisible = changed
    }
}
