/*
 * Base handler node callable with a nullable cause; subclasses implement handleCancel.
 */
package app.worker

import nodes.HandlerNode

public abstract class OnCancelHandler : HandlerNode(), (Throwable?) -> Unit {
    public abstract fun handleCancel(cause: Throwable?)
}
