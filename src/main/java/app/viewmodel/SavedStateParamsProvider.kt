/*
 * Builds the parameter object for a view model created with saved state: it evaluates the
 * factory's parameter function, or falls back to empty Parameters, and pairs the values with the
 * SavedStateHandle.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ch.Parameters
import app.di3.SavedStateParametersHolder

class SavedStateParamsProvider(
    private val factory: ScopedSavedStateViewModelFactory<out ViewModel>,
    private val savedStateHandle: SavedStateHandle
) : () -> Any {
    override fun invoke(): Any {
        // The cast expects parameters to be a function returning Parameters, or null.
        val params = (factory.arguments.parameters as (() -> Parameters)?)?.invoke() ?: Parameters()
        return SavedStateParametersHolder(savedStateHandle, params.values)
    }
}
