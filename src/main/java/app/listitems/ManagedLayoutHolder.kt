/*
 * Exposes a row's nested-list layout manager; the shortcut and sponsor holders implement it.
 */
package app.listitems

import androidx.recyclerview.widget.RecyclerView

interface ManagedLayoutHolder {
    fun getLayoutManager(): RecyclerView.LayoutManager
}
