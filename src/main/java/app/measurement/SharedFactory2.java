/*
 * Keeps one shared INSTANCE whose get forwards to a Supplier<Flags2> built once per factory from a
 * new Flags2Impl, wrapped in i_2 and passed through Suppliers.memoize.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.i_2;

public final class SharedFactory2 implements Supplier<Flags2> {
    public static final SharedFactory2 INSTANCE = new SharedFactory2();
    public final Supplier<Flags2> provider;

    public SharedFactory2() {
        Flags2Impl provider2 = new Flags2Impl();
        i_2 memoize = new i_2<>(provider2);
        this.provider = Suppliers.memoize(memoize);
    }

    @Override
    public final Flags2 get() {
        return this.provider.get();
    }
}
