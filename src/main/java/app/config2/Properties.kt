/*
 * Wraps a string-keyed map, a ConcurrentHashMap unless another is passed.
 */
package app.config2

import java.util.concurrent.ConcurrentHashMap

data class Properties(
    val data: MutableMap<String, Any> = ConcurrentHashMap()
) {}
