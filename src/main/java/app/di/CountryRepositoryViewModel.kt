/*
 * Builds an EventViewModel from the CountryRepository resolved out of the Koin scope, and ignores
 * the parameters holder.
 */
package app.di

import app.countries.EventViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.CountryRepository

object CountryRepositoryViewModel : Function2<Scope, ParametersHolder, EventViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): EventViewModel {
        return EventViewModel(_scope.get<CountryRepository>())
    }
}
