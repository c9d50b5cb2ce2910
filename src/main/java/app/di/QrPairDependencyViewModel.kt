/*
 * Builds the QR ItemViewModel from the Moshi instance and the QrCodeGenerator resolved in the Koin
 * scope, passed in constructor order; parameters are ignored.
 */
package app.di

import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.profile.qr.ItemViewModel
import qr.QrCodeGenerator

object QrPairDependencyViewModel : Function2<Scope, ParametersHolder, ItemViewModel> {
    override fun invoke(_scope: Scope, _params: ParametersHolder): ItemViewModel {
        return ItemViewModel(
            _scope.get<Moshi>(),
            _scope.get<QrCodeGenerator>(),
        )
    }
}
