/*
 * Constructs SponsorRepository from two Koin lookups, sponsorService and sponsorCategoryDao, each
 * matched by the type its constructor parameter declares.
 */
package app.di

import app.repository.SponsorRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DualSourceSingletonDefinition : Function2<Scope, ParametersHolder, SponsorRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SponsorRepository = SponsorRepository(
        sponsorService = p1.get(),
        sponsorCategoryDao = p1.get()
    )
}
