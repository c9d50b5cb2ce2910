/*
 * Declares a classifier that tests whether any value, including null, matches.
 */
package app.typing

interface Matcher2<T> : Classifier {
    fun matches(value: Any?): Boolean
    override fun hashCode(): Int
}
