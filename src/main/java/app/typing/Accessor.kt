/*
 * Declares values that can also be called as functions from T to V.
 */
package app.typing

interface Accessor<T, V> : Value<V>, (T) -> V {
    fun view(): AccessorView<T, V>

    interface AccessorView<T, V> : Resolvable<V>, (T) -> V
}
