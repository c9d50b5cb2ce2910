package app.di

import shared.EmailValidationViewModel

/**
 * EmailValidationViewModel takes no dependencies, so nothing is resolved.
 */
val NavigationViewModelDefinition: Definition<EmailValidationViewModel> = {
    EmailValidationViewModel()
}
