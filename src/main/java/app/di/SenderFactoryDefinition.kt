package app.di

import org.koin.core.definition.Definition
import app.explore.SenderHolder

/**
 * Builds the explore SenderHolder from its one resolved dependency.
 */
val SenderFactoryDefinition: Definition<SenderHolder> = {
    SenderHolder(
        get()
    )
}
