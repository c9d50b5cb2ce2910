/*
 * Joins the AndroidX saved-state mechanism to a scope: the base class provides a SavedStateHandle
 * for each view model key, and create resolves the instance through the scope using the class and
 * qualifier from arguments.
 */
package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fh.Scope
import u3.ViewModelArguments

class ScopedSavedStateViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    val arguments: ViewModelArguments
) : AbstractSavedStateViewModelFactory(
    arguments.registryOwner
        ?: throw IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    arguments.initialState
) {
    /** The instance comes from the scope, with the saved state handle among its parameters. */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        scope.get(arguments.modelClass, arguments.qualifier, SavedStateParamsProvider(this, handle)) as T
}
