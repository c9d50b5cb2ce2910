/*
 * Koin definition building EventState with one dependency resolved from the container.
 */
package app.di

import org.koin.core.definition.Definition
import event.EventState

val UserViewModelDefinition: Definition<EventState> = {
    EventState(
        get()
    )
}
