package app.di

import com.squareup.moshi.Moshi
import app.repository.ParticipantsRepository
import scanqr.ScanQrViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The second dependency is resolved by the imported Moshi type, so a binding for exactly that class
 * must exist in this scope.
 */
val ViewModelMoshiDepDefinition: Function2<Scope, ParametersHolder, ScanQrViewModel> = { scope, _ ->
    ScanQrViewModel(
        scope.get(ParticipantsRepository::class, null, null),
        scope.get(Moshi::class, null, null),
    )
}
