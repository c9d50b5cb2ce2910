package app.participants2

import androidx.lifecycle.LiveData
import app.livedata.LiveEvent
import app.livedata.MutableLiveEvent

/**
 * Hands each value of this on once, to the observers watching at that moment: a screen's view
 * that is built again (back from the next screen) does not act on a tap it already handled.
 */
internal fun LiveData<Boolean>.mirrorEvent(): LiveEvent<Boolean> =
    MutableLiveEvent<Boolean>().also { event -> observeForever { event.setValue(it) } }
