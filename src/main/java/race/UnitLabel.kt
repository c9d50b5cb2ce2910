/*
 * Lets a unit type supply the string resource id for its label.
 */
package race

/**
 * A unit of measurement with the string resource that names it, e.g. "km" or "mph".
 */
interface UnitLabel {
    val unitResId: Int
}
