/*
 * Shows a themed date picker dialog that opens on the given date, or a fixed default, and allows
 * no date later than now. show builds the dialog only when needsWorkaround reports false. It
 * routes cancellation through a DialogCancelListener and then the caller's callback. Right after
 * showing the dialog, it passes the picker to clickConfirmButton.
 */
package app.ui.listeners

import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.view.ContextThemeWrapper
import android.widget.DatePicker
import java.time.LocalDate
import java.time.ZonedDateTime
import nl.meetmijntijd.greatrun.R

class DatePickerHelper {
    companion object {
        fun show(
            context: Context,
            listener: DatePickerDialog.OnDateSetListener,
            date: LocalDate? = null,
            theme: Int = R.style.Veldezo_DatePicker,
            callback: () -> Unit
        ) {
            val nowTimestamp = ZonedDateTime.now().toInstant().toEpochMilli()
            // With no date given, the picker opens on 1 January 1985.
            val actualDate = date ?: LocalDate.of(1985, 1, 1)

            if (!needsWorkaround()) {
                val themedContext = ContextThemeWrapper(context, theme)
                // DatePickerDialog takes a zero-based month, hence monthValue - 1: March (3) is
                // passed as 2.
                val dialog = DatePickerDialog(
                    themedContext,
                    listener,
                    actualDate.year,
                    actualDate.monthValue - 1,
                    actualDate.dayOfMonth
                )

                // Epoch millis taken when show began, so days after today cannot be picked.
                dialog.datePicker.maxDate = nowTimestamp

                val cancelListener = DialogCancelListener(null, 0)
                // callback runs only on cancel, after the cancel listener; a chosen date reaches
                // listener alone.
                dialog.setOnCancelListener {
                    cancelListener.onCancel(it)
                    callback()
                }

                dialog.show()

                clickConfirmButton(dialog.datePicker)
            }
        }

        fun clickConfirmButton(picker: DatePicker) {
            val confirmView = when {
                // On API 23 or lower the second touchable is clicked, otherwise the first; a null
                // view skips the click.
                Build.VERSION.SDK_INT <= 23 -> picker.touchables[1]
                else -> picker.touchables[0]
            }
            confirmView?.performClick()
        }

        // The manufacturer check is evaluated, but the workaround is always reported as not needed.
        fun needsWorkaround(): Boolean {
            Build.MANUFACTURER.equals("samsung", ignoreCase = true)
            return false
        }
    }
}
