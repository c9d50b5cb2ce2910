/*
 * A list state that always reports inactive, wrapping a given node list.
 */
package app.worker

internal class ListStateHolder(override val list: NodeList) : ListState {
    override val isActive: Boolean get() = false
    override fun toString(): String = super.toString()
}
