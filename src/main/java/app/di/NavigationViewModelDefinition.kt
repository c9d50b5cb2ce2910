package app.di

import org.koin.core.definition.Definition
import shared.EmailValidationViewModel

/**
 * EmailValidationViewModel takes no dependencies, so nothing is resolved.
 */
val NavigationViewModelDefinition: Definition<EmailValidationViewModel> = {
    EmailValidationViewModel()
}
