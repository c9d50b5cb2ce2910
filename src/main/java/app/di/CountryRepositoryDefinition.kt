/*
 * Builds a CountryRepository whose countryService is resolved from the Koin scope by the type that
 * the constructor parameter declares.
 */
package app.di

import app.repository.CountryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CountryRepositoryDefinition : Function2<Scope, ParametersHolder, CountryRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CountryRepository = CountryRepository(
        countryService = p1.get()
    )
}
