/*
 * Shows a list of SelfieAction rows, each with an icon, a title and a divider. Each view holder
 * gets a SelfieActionClickHandler that maps the clicked position back to the current item and
 * passes it to onClick.
 */
package app.selfie2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding
import nu.veldezo.event_core.feature.selfie_action.SelfieAction

class SelfieActionAdapter(
    val onClick: (SelfieAction) -> Unit
) : RecyclerView.Adapter<SelfieActionViewHolder>() {

    /**
     * Filled by callers; SelfieActionDiffCallback compares this list against a new one.
     */
    val items = mutableListOf<SelfieAction>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SelfieActionViewHolder, position: Int) {
        val item = items[position]

        // With three items, only position 2 is last; its divider is GONE so no separator trails
        // the list.
        val isLast = position == itemCount - 1

        holder.binding.iconView.setImageResource(item.iconRes)
        holder.binding.textView.setText(item.titleRes)

        holder.binding.view.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelfieActionViewHolder {
        // The handler holds the adapter rather than an item, so it reads items at click time and
        // sees the current list.
        val onClick = SelfieActionClickHandler(this)

        val binding = IconTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelfieActionViewHolder(binding, onClick)
    }

}
