/*
 * Drives a text filter row while the user types: after each change the clear icon shows only for
 * non-empty text, and the full text goes to the owner's onValueChanged under this watcher's option
 * key.
 */
package app.filter.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import nu.veldezo.event_core.data.model.FilterOption

public class TextFilterWatcher(private val owner: TextFilterViewHolder, private val option: FilterOption) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Every edit after the bind is reported straight to onValueChanged.
        owner.binding.clearIcon.isVisible = editable?.isNotEmpty() ?: false
        owner.onValueChanged(option.key, editable.toString())
    }
}
