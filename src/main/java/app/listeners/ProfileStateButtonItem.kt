/*
 * Supplies, each time it is invoked, an ImageProgressBinding inflated into the given
 * EventProfileStateButton and attached to it, so every call adds another layout there.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import app.databinding.ImageProgressBinding
import nu.veldezo.event_core.components.EventProfileStateButton

class ProfileStateButtonItem(
    private val context: Context,
    private val button: EventProfileStateButton
) : () -> Any {
    override fun invoke(): ViewDataBinding {
        return createBinding()
    }

    private fun createBinding(): ImageProgressBinding {
        return ImageProgressBinding.inflate(
            LayoutInflater.from(context),
            button,
            true
        )
    }
}
