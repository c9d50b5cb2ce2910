/*
 * A singleton whose string form matches Kotlin's own Unit.
 */
package app.util.switchmap

object Unit {
    override fun toString() = "kotlin.Unit"
}
