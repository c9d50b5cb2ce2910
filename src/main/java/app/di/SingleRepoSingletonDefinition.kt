/*
 * Builds SelfieRepository around a selfieService that is resolved from the Koin scope by the type
 * of its constructor parameter.
 */
package app.di

import app.repository.SelfieRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleRepoSingletonDefinition : Function2<Scope, ParametersHolder, SelfieRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SelfieRepository = SelfieRepository(
        selfieService = p1.get()
    )
}
