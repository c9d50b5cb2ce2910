/*
 * Keeps one shared INSTANCE built from an ItemEventFilterDistanceBinding wrapped in i_2 and passed
 * through Suppliers.memoize; get implements the raw Supplier, so it returns Object after casting
 * the supplied value to Flags3.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.i_2;

public final class SharedFactory3 implements Supplier {
    public static final SharedFactory3 INSTANCE = new SharedFactory3();
    public final Supplier<Flags3> provider;

    public SharedFactory3() {
        ItemEventFilterDistanceBinding ItemEventFilterDistanceBinding = new ItemEventFilterDistanceBinding();
        i_2 memoize = new i_2<>(ItemEventFilterDistanceBinding);
        this.provider = Suppliers.memoize(memoize);
    }

    @Override
    public final Object get() {
        return (Flags3) this.provider.get();
    }
}
