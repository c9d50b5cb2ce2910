package app.di

import retrofit2.Retrofit
import app.api.ParticipantApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the ParticipantApi service with Retrofit.create, using a dependency resolved by type from
 * the scope.
 */
object ParticipantApiDefinition : Function2<Scope, ParametersHolder, ParticipantApi> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ParticipantApi = p1.get<Retrofit>().create(ParticipantApi::class.java)
}
