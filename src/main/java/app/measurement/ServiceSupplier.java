/*
 * Singleton supplier of MeasurementInfo that wraps a ServiceFactory with Suppliers.memoize and
 * forwards each get to it.
 */
package app.measurement;

public final class ServiceSupplier implements Supplier<app.measurement.MeasurementInfo> {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();
    public final Supplier<MeasurementInfo> supplier;

    public ServiceSupplier() {
        ServiceFactory factory = new ServiceFactory();
        com.google.android.gms.internal.measurement.i_2 delegate = new com.google.android.gms.internal.measurement.i_2<>(factory);
        supplier = Suppliers.memoize(delegate);
    }

    @Override
    public final MeasurementInfo get() {
        return supplier.get();
    }
}
