/*
 * Binding adapters for VeldezoInput: bindInputText reports edits to two-way binding, setInputText
 * writes model text back, getInputText reads it.
 */
package view.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.InverseBindingListener
import nu.veldezo.shared.components.VeldezoInput

fun bindInputText(input: VeldezoInput, listener: InverseBindingListener) {
    val watcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Edits made before the input is initialized are not reported.
            if (input.initialized) {
                listener.onChange()
            }
        }

    }

    input.addTextChangedListener(watcher)
}

fun setInputText(input: VeldezoInput, s: String?) {
    // Skipping equal text avoids a write-back loop through the watcher and a cursor jump.
    if (input.text != s) {
        input.setText(s)
        // Puts the cursor at the end, or at 0 for null.
        input.setSelection(s?.length ?: 0)
    }
}

fun getInputText(input: VeldezoInput): String? {
    return input.text
}

fun setInputError(input: VeldezoInput, error: Int?) {
    input.setError(error)
}

fun setViewGoneUnless(view: View, visible: Boolean?) {
    // Null counts as false, so the view is gone.
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}

fun setViewInvisibleWhen(view: View, invisible: Boolean?) {
    view.visibility = if (invisible == true) View.INVISIBLE else View.VISIBLE
}
