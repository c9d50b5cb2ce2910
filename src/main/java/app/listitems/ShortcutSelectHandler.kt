/*
 * Function object that forwards a selected shortcut to the owning holder's onShortcutClick
 * callback.
 */
package app.listitems

import nu.veldezo.event_core.data.model.ListShortcut

class ShortcutSelectHandler(private val owner: ShortcutViewHolder) :
    Function1<ListShortcut, Unit> {
    override fun invoke(shortcut: ListShortcut) {
        owner.onShortcutClick.invoke(shortcut)
    }
}
