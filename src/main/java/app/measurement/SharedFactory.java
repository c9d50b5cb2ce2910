/*
 * Keeps one shared INSTANCE whose get forwards to a Supplier<Flags> set up once per factory: a new
 * FlagsImpl, wrapped in i_2, passed through Suppliers.memoize; get returns whatever that supplier
 * yields.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.i_2;

public final class SharedFactory implements Supplier<Flags> {
    public static final SharedFactory INSTANCE = new SharedFactory();
    public final Supplier<Flags> provider;

    public SharedFactory() {
        FlagsImpl provider2 = new FlagsImpl();
        i_2 memoize = new i_2<>(provider2);
        this.provider = Suppliers.memoize(memoize);
    }

    @Override
    public final Flags get() {
        return this.provider.get();
    }
}
