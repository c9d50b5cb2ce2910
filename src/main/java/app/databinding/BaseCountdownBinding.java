/*
 * Abstract data binding for item_header_counter. Its protected constructor stores the eleven views
 * found in the inflated layout, and inflate returns the concrete subclass registered for that
 * layout, which passes those views up.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
/**
 * Base of the countdown header (item_header_counter): the title, the event date and the days,
 * hours, minutes and seconds left with their labels.
 */
public abstract class BaseCountdownBinding extends ViewDataBinding {
    /**
     * Each count view, from days through seconds, has a matching subtitle view that holds its
     * label.
     */
    @NonNull
    public final TextView days;

    @NonNull
    public final TextView daysSubtitle;

    @NonNull
    public final TextView eventDate;

    @NonNull
    public final TextView hours;

    @NonNull
    public final TextView hoursSubtitle;

    @NonNull
    public final TextView minutes;

    @NonNull
    public final TextView minutesSubtitle;

    @NonNull
    public final TextView seconds;

    @NonNull
    public final TextView secondsSubtitle;

    /**
     * A Space only takes up room in the layout; it draws nothing.
     */
    @NonNull
    public final Space space1;

    @NonNull
    public final TextView title;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, and it goes straight
     * to ViewDataBinding. The views arrive in the order declared here and are stored unchanged.
     */
    protected BaseCountdownBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            TextView days, TextView daysSubtitle, TextView eventDate, TextView hours, TextView hoursSubtitle, TextView minutes, TextView minutesSubtitle, TextView seconds, TextView secondsSubtitle, Space space1, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.days = days;
        this.daysSubtitle = daysSubtitle;
        this.eventDate = eventDate;
        this.hours = hours;
        this.hoursSubtitle = hoursSubtitle;
        this.minutes = minutes;
        this.minutesSubtitle = minutesSubtitle;
        this.seconds = seconds;
        this.secondsSubtitle = secondsSubtitle;
        this.space1 = space1;
        this.title = title;
    }

    public static BaseCountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and looks up its binding through the registered
        // mappers, using the default component set on DataBindingUtil. When attachToRoot is true,
        // the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, nl.meetmijntijd.greatrun.R.layout.item_header_counter, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
