/*
 * Singleton supplier of a ServiceInterface produced by a ServiceFactoryB, wrapped with
 * Suppliers.memoize. Every get forwards to that memoized supplier. checkServiceAvailable fetches
 * the service and calls isAvailable, but returns true whatever that call answers.
 */
package app.measurement;

public final class ServiceFlagSupplier implements Supplier<app.measurement.ServiceInterface> {
    public static final ServiceFlagSupplier INSTANCE = new ServiceFlagSupplier();
    public final Supplier<ServiceInterface> supplier;

    public ServiceFlagSupplier() {
        ServiceFactoryB factory = new ServiceFactoryB();
        com.google.android.gms.internal.measurement.i_2 delegate = new com.google.android.gms.internal.measurement.i_2<>(factory);
        supplier = Suppliers.memoize(delegate);
    }

    public static boolean checkServiceAvailable() {
        INSTANCE.get().isAvailable();
        return true;
    }

    @Override
    public final ServiceInterface get() {
        return supplier.get();
    }
}
