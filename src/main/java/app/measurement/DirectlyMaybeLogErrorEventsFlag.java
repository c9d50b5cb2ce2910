/*
 * Exposes a boolean service flag, default false, that is built from a flag builder for the
 * measurement package when the class loads. A long id flag with default 0 is defined next to it.
 * isEnabled reads the flag's current value, and isAvailable always reports true.
 */
package app.measurement;

public final class DirectlyMaybeLogErrorEventsFlag implements ItemEventFilterRaceStateBinding {

    public static final com.google.android.gms.internal.measurement.d_2<Boolean> flag;
    static {
        FlagBuilder factory = new FlagBuilder(FlagSource.forPackage("com.google.android.gms.measurement"));
        flag = factory.defineBoolean("measurement.service.directly_maybe_log_error_events", false);
        factory.defineLong("measurement.id.service.directly_maybe_log_error_events", 0L);
    }

    @Override
    public final boolean isEnabled() {
        return flag.c().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
