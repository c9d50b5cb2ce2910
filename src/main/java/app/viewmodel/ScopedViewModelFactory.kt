/*
 * Resolves view models from a scope using the class, qualifier and parameters fixed in arguments.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import fh.Scope
import u3.ViewModelArguments

class ScopedViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    private val arguments: ViewModelArguments
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not consulted; the result is cast unchecked to T.
        return scope.get(arguments.modelClass, arguments.qualifier, arguments.parameters) as T
    }
}
