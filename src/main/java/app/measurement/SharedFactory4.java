/*
 * Keeps one shared INSTANCE built from a new Flags4Impl wrapped in i_2 and Suppliers.memoize; get,
 * from the raw Supplier, casts the supplied value to Flags4 and returns it as Object.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.i_2;

public final class SharedFactory4 implements Supplier {
    public static final SharedFactory4 INSTANCE = new SharedFactory4();
    public final Supplier<Flags4> provider;

    public SharedFactory4() {
        Flags4Impl provider2 = new Flags4Impl();
        i_2 memoize = new i_2<>(provider2);
        this.provider = Suppliers.memoize(memoize);
    }

    @Override
    public final Object get() {
        return (Flags4) this.provider.get();
    }
}
