/*
 * Receives each OrientationState and sends it to the camera store's updates as an immediate
 * StateUpdate, wrapping the payload in an OrientationStateAction.
 */
package app.orientation

import app.camera.CameraHolder
import app.sensor.OrientationState
import app.state.StateEvent

class OrientationStateHandler(val store: CameraHolder) : (OrientationState) -> Unit {

    override fun invoke(payload: OrientationState) {
        val update = StateEvent.StateUpdate(immediate = true, action = OrientationStateAction(this, payload))
        store.updates.send(update)
        return
    }
}
