/*
 * Deferred action that passes its stored OrientationState to the owner's store action handler when
 * invoked.
 */
package app.orientation

import app.sensor.OrientationState

class OrientationStateAction(
    val owner: OrientationStateHandler,
    val payload: OrientationState,
) : () -> Unit {

    override fun invoke() {
        val owner = this.owner
        val payload = this.payload
        owner.store.actionHandler().handle(payload)
        return
    }
}
