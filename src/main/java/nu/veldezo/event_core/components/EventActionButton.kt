package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * Icon button of the screens' toolbars and actions; the bindings tint it with the event colour.
 */
class EventActionButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs)
