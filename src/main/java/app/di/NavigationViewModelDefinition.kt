/*
 * Koin definition that creates an EmailValidationViewModel, which takes no dependencies.
 */
package app.di

import org.koin.core.definition.Definition
import app.settings.EmailValidationViewModel

val NavigationViewModelDefinition: Definition<EmailValidationViewModel> = {
    EmailValidationViewModel()
}
