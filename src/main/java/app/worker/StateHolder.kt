/*
 * Wraps a list state in a single field exposed directly to Java callers.
 */
package app.worker

internal class StateHolder(
    @JvmField val state: ListState
)
