/*
 * Builds a ShortcutRepository whose only dependency is the WidgetApi resolved from the Koin scope;
 * parameters are ignored.
 */
package app.di

import app.api.WidgetApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.ShortcutRepository

object SingleRepositorySingleton : Function2<Scope, ParametersHolder, ShortcutRepository> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): ShortcutRepository {
        return ShortcutRepository(_scope.get<WidgetApi>())
    }
}
