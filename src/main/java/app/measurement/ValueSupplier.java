/*
 * Produces a value of type V from a no-argument get call.
 */
package app.measurement;

public interface ValueSupplier<V> {
    V get();
}
