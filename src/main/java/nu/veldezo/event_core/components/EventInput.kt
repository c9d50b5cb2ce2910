package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import nu.veldezo.shared.components.VeldezoInput

/**
 * The shared text input as the event screens use it.
 */
class EventInput(context: Context, attrs: AttributeSet?) : VeldezoInput(context, attrs)
