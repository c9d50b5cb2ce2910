/*
 * Keeps a date filter row's icons in step with its text: after each edit the clear icon shows only
 * for non-empty text, and the valid icon only for empty or null text.
 */
package app.filter.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible

public class DateTextWatcher(private val viewHolder: DateFilterViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        viewHolder.binding.clearIcon.isVisible =
            editable?.isNotEmpty() == true
        viewHolder.binding.validIcon.isVisible =
            editable.isNullOrEmpty()
    }
}
