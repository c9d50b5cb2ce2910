/*
 * Handles the two clicks of a date filter row. Kind 0 opens a date picker dialog that starts on
 * today's date and passes the chosen date to FilterDateSetListener. Any other kind clears the
 * filter by passing a null value for the option key to the holder's callback.
 */
package app.filter.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import nl.meetmijntijd.greatrun.R;

import nu.veldezo.event_core.data.model.FilterOption;


public final class FilterDateClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterOption filterOption;
    public final DateFilterViewHolder owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    DateFilterViewHolder owner = this.owner;
                    FilterOption filterOption = this.filterOption;
                    Context context = owner.getBinding().getRoot().getContext();
                    FilterDateSetListener dateSetListener = new FilterDateSetListener(owner, filterOption);
                    Date date = new Date();
                    new Date();
                    new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    // The calendar ends up holding the current moment, so the dialog opens on
                    // today.
                    calendar.setTime(date);
                    kotlin.text.StringsKt.equals(Build.MANUFACTURER, "samsung", true);
                    ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.Veldezo_DatePicker);
                    // Calendar fields 1, 2 and 5 are the year, the zero-based month and the day of
                    // month, the form the dialog's constructor takes.
                    DatePickerDialog dialog = new DatePickerDialog(themedContext, dateSetListener, calendar.get(1),
                            calendar.get(2), calendar.get(5));
                    // Canceling the dialog leaves the filter value as it was; only a picked date
                    // calls back.
                    dialog.setOnCancelListener(null);
                    dialog.show();
                    return;
                }
            default:
                {
                    DateFilterViewHolder owner = this.owner;
                    FilterOption filterOption = this.filterOption;
                    owner.getOnValueChanged().invoke(filterOption.getKey(), null);
                    return;
                }
        }
    }

    /**
     * Unlike the other listeners, the caller passes kind directly: 0 means pick a date, and every
     * other value means clear.
     */
    public FilterDateClickListener(DateFilterViewHolder dateFilterViewHolder, FilterOption filterOption, int i) {
        this.kind = i;
        this.owner = dateFilterViewHolder;
        this.filterOption = filterOption;
    }
}
