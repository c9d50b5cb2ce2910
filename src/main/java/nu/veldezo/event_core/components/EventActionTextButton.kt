package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Text button of the list screens' toolbars.
 */
class EventActionTextButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs)
