/*
 * Marks an expression that stands for a value of type V.
 */
package app.typing

interface Value<V> : Expression<V>
