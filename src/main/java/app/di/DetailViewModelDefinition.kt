/*
 * Koin definition building NotificationsViewModel, with its three arguments resolved from the
 * container by type.
 */
package app.di

import org.koin.core.definition.Definition
import app.notifications.NotificationsViewModel

val DetailViewModelDefinition: Definition<NotificationsViewModel> = {
    NotificationsViewModel(
        get(),
        get(),
        get(),
    )
}
