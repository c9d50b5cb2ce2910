/*
 * After each edit of the search field, shows the owner's search icon only while the field is
 * empty, and its clear button only while the edited text is non-empty; a null editable counts as
 * empty.
 */
package app.filter.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.view.isVisible

class SearchTextWatcher(private val owner: TextPickerViewHolder, private val editText: EditText) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        owner.binding.searchIcon.isVisible = editText.text.isNullOrEmpty()
        owner.binding.clearButton.isVisible = editable?.isNotEmpty() ?: false
    }
}
