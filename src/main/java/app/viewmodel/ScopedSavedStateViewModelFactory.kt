package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import fh.Scope
import u3.ViewModelArguments

/**
 * Construction throws at once when the arguments lack a registry owner, since the base factory
 * needs one.
 */
class ScopedSavedStateViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    val arguments: ViewModelArguments
) : AbstractSavedStateViewModelFactory(
    arguments.registryOwner
        ?: throw IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    arguments.initialState
)
