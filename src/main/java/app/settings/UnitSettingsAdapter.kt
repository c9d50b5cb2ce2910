/*
 * Lists unit sections, each a titled card with one checkable row per unit, and reports a chosen
 * unit through onUnitSelected. Every section uses the same container holder; binding rebuilds its
 * rows from scratch and marks the units that match the values held in PreferenceStore. When a row
 * is picked, the selection lambda built in onCreateViewHolder calls onUnitSelected and then
 * rebinds that position so its check marks are redrawn.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckItemBinding
import app.databinding.TitleRowBinding
import app.preferences.PreferenceStore
import app.race.ListItem
import race.UnitLabel as UnitType
import app.ui.checkbox.SelectionViewHolder
import app.ui.checkbox.SwitchActionClickLambda
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.setOnViewClickListener as bindClick
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature

/**
 * Adapter for the settings screen
 */
class UnitSettingsAdapter(

    val onUnitSelected: (UnitType) -> Unit

) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<ListItem.SectionItem>()

    override fun getItemCount(): Int {

        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        with(holder as SelectionViewHolder) {

            val item = items[position]

            val context = binding.root.context

            val inflater = LayoutInflater.from(context)

            binding.labelView.text = context.getString(item.title)
            // Rows are rebuilt on every bind, so rows left on a recycled holder by an earlier
            // section are removed first.
            binding.footerLayout.removeAllViews()

            item.items.forEachIndexed { index, it ->

                val binding: CheckItemBinding = DataBindingUtil.inflate(
                    /* inflater = */ inflater,
                    /* layoutId = */ R.layout.item_settings_unit,
                    /* parent = */ binding.footerLayout,
                    /* attachToParent = */ true
                )

                binding.title.text = context.getString(it.titleResId)

                // The last row hides its divider; with a single unit lastIndex is 0, so that only
                // row has none.
                binding.divider.visibility = when (index) {
                    item.items.lastIndex -> View.GONE
                    else -> View.VISIBLE
                }

                bindClick(binding.root, SwitchActionClickLambda(this, it))

                // The check mark shows the unit that is currently stored
                binding.checkIcon.visibility = when {
                    it.type is UnitSpeed && it.type == PreferenceStore.unitSpeed -> View.VISIBLE
                    it.type is UnitTemperature && it.type == PreferenceStore.unitTemperature -> View.VISIBLE
                    it.type is UnitDistance && it.type == PreferenceStore.unitDistance -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Rebinding position i with a null payload reruns onBindViewHolder, so the check marks
        // there are recomputed from PreferenceStore once onUnitSelected returns.
        val onSelect: (Int, UnitType) -> Unit = { i, it ->

            onUnitSelected(it)
            notifyItemChanged(i, null)
        }

        val binding: TitleRowBinding = DataBindingUtil.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* layoutId = */ R.layout.item_settings_unit_container,
            /* parent = */ parent,
            /* attachToParent = */ false
        )

        return SelectionViewHolder(binding, onSelect)
    }

    /** Shows the given sections; the check marks follow the stored units. */
    fun updateContentWithColors(sections: List<ListItem.SectionItem>) {
        items.clear()
        items.addAll(sections)
        // notifyDataSetChanged carries no position detail, so every visible section is rebound.
        notifyDataSetChanged()
    }
}
