/*
 * Builds shortcut.DetailViewModel from a shortcutRepository and an analytics object, both resolved
 * from the Koin scope by parameter type.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import shortcut.DetailViewModel

object RepoAndHelperViewModelDefinition : Function2<Scope, ParametersHolder, DetailViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DetailViewModel = DetailViewModel(
        shortcutRepository = p1.get(),
        analytics = p1.get()
    )
}
