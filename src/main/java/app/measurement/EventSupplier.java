/*
 * Supplies an EventConfig from a delegate that Suppliers.memoize builds around an
 * EventConfigLoader-based supplier; INSTANCE shares that single delegate.
 */
package app.measurement;

public final class EventSupplier implements Supplier<EventConfig> {
    public static final EventSupplier INSTANCE = new EventSupplier();
    public final Supplier<EventConfig> delegate;

    public EventSupplier() {
        this.delegate = Suppliers.memoize(new com.google.android.gms.internal.measurement.i_2(new EventConfigLoader()));
    }

    @Override
    public final EventConfig get() {
        return this.delegate.get();
    }
}
