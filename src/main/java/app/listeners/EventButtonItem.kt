/*
 * Supplies, each time it is invoked, an ImageLabelBinding inflated into the given EventButton and
 * attached to it, so every call adds another layout to that button.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import app.databinding.ImageLabelBinding
import nu.veldezo.event_core.components.EventButton

class EventButtonItem(
    private val context: Context,
    private val button: EventButton
) : () -> Any {
    override fun invoke(): ViewDataBinding {
        return createBinding()
    }

    private fun createBinding(): ImageLabelBinding {
        return ImageLabelBinding.inflate(
            LayoutInflater.from(context),
            button,
            true
        )
    }
}
