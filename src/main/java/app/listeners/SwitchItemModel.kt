/*
 * Supplies, each time it is invoked, a SwitchRowBinding2 inflated into the given SwitchItem and
 * attached to it, so every call adds another row layout there.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import app.databinding.SwitchRowBinding2
import nu.veldezo.event_core.components.SwitchItem

class SwitchItemModel(
    private val context: Context,
    private val item: SwitchItem
) : () -> Any {
    override fun invoke(): ViewDataBinding {
        return createBinding()
    }

    private fun createBinding(): SwitchRowBinding2 {
        return SwitchRowBinding2.inflate(
            LayoutInflater.from(context),
            item,
            true
        )
    }
}
