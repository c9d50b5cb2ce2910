/*
 * Koin definition building ProfileViewModel with two arguments resolved from the container by
 * type.
 */
package app.di

import org.koin.core.definition.Definition
import profile.ProfileViewModel

val ListViewModelDefinition: Definition<ProfileViewModel> = {
    ProfileViewModel(
        get(),
        get(),
    )
}
