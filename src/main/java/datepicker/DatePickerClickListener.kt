/*
 * Each click builds a new DatePickerDialog seeded from activity.calendar, so the dialog opens on
 * whatever date that calendar holds at click time.
 */
package datepicker

import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar
import nu.veldezo.sportid.register.RegisterActivity

/**
 * Opens the date picker for the date of birth at the activity's calendar date; the activity
 * receives the picked date (it is the dialog's OnDateSetListener).
 */
class DatePickerClickListener(private val activity: RegisterActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // The keyboard is hidden first so it does not stay over the dialog.
        activity.hideKeyboard(view)
        val calendar = activity.calendar
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March is passed as 2 with
        // no conversion.
        DatePickerDialog(
            activity,
            activity,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).show()
    }
}
