/*
 * Base for settings rows. Each subclass binds one item type and decides whether to show its
 * divider, and all of them read the default preferences store.
 */
package app.ui.checkbox

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.preferences.PreferenceStore

abstract class SettingsViewHolder<T>(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    val preferences = PreferenceStore.defaultPreferences

    abstract fun bind(item: T, showDivider: Boolean)
}
