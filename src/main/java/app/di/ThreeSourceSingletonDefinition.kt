/*
 * Constructs ProfileRepository from profileService, profileDao and participantDao, each resolved
 * from the Koin scope by constructor parameter type in the order the arguments are written.
 */
package app.di

import app.repository.ProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ThreeSourceSingletonDefinition : Function2<Scope, ParametersHolder, ProfileRepository> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ProfileRepository = ProfileRepository(
        profileService = p1.get(),
        profileDao = p1.get(),
        participantDao = p1.get()
    )
}
