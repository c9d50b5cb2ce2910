/*
 * JvmStatic lets bindings and Java call fire without the object's instance.
 */
package events

import app.livedata.MutableLiveEvent

/**
 * Fires the one-off events that bound views send to their view models.
 */
object LiveEvents {
    @JvmStatic
    fun fire(event: MutableLiveEvent<Unit>) {
        event.setValue(Unit)
    }
}
