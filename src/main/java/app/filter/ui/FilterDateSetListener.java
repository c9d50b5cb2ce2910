/*
 * Receives the date picked in the dialog and shows it in short format in the row's text field. It
 * then reports the date to the holder's callback as a string of epoch seconds at midnight UTC.
 */
package app.filter.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.FormatStyle;

import nu.veldezo.event_core.data.model.FilterOption;

import app.util.AppUtils;

public final class FilterDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final FilterOption filterOption;
    public final DateFilterViewHolder owner;

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DateFilterViewHolder owner = this.owner;
        FilterOption filterOption = this.filterOption;
        // The picker's month is zero-based
        LocalDate date = LocalDate.of(year, month + 1, dayOfMonth);
        EditText input = owner.getBinding().emailEditText;
        input.setText(AppUtils.formatDate(date, FormatStyle.SHORT));
        // Using UTC midnight keeps the value independent of the device's time zone; the day after
        // the epoch start gives "86400".
        owner.getOnValueChanged().invoke(filterOption.getKey(),
                String.valueOf(date.atStartOfDay(ZoneOffset.UTC).toEpochSecond()));
    }

    public FilterDateSetListener(DateFilterViewHolder dateFilterViewHolder, FilterOption filterOption) {
        this.owner = dateFilterViewHolder;
        this.filterOption = filterOption;
    }
}
