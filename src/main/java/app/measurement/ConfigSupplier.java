/*
 * Returns a Flag from a delegate that Suppliers.memoize builds around a ConfigLoader-based
 * supplier; INSTANCE lets callers share that one delegate.
 */
package app.measurement;

public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final Supplier<Flag> delegate;

    public ConfigSupplier() {
        this.delegate = Suppliers.memoize(new com.google.android.gms.internal.measurement.i_2(new ConfigLoader()));
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
