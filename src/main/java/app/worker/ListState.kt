/*
 * A state exposing its node list and whether it is active.
 */
package app.worker

internal interface ListState {
    val isActive: Boolean
    val list: NodeList
}
