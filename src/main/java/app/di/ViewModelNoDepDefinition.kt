package app.di

import app.settings.units.SettingsUnitsViewModel
import app.scope.Scope
import app.parameter.ParametersHolder

/**
 * Takes no dependencies, so both the scope and the creation parameters are ignored.
 */
val ViewModelNoDepDefinition: Function2<Scope, ParametersHolder, SettingsUnitsViewModel> = { _, _ ->
    SettingsUnitsViewModel()
}
