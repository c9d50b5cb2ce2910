/*
 * Marks an expression that is also a function producing R.
 */
package app.typing

interface Resolvable<R> : Expression<R>, Function<R>
