/*
 * Creates SettingsUnitsViewModel with no dependencies, ignoring both the scope and the creation
 * parameters.
 */
package app.di

import app.settings.units.SettingsUnitsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ViewModelNoDepDefinition: Function2<Scope, ParametersHolder, SettingsUnitsViewModel> = { _, _ ->
    SettingsUnitsViewModel()
}
