/*
 * Lazily obtains the screen's view model through a Koin-built factory over the root scope, fetched
 * from a ViewModelProvider owned by this activity.
 */
package auth

import androidx.databinding.ViewDataBinding
import app.base.ActionHandler
import app.base.BaseActivity as BaseBindingHost
import app.di2.SportIdKoinComponent
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import kotlin.reflect.KClass

abstract class BaseViewModelBinding<VM : ActionHandler, DB : ViewDataBinding>(
    layoutId: Int,
    viewModelClass: KClass<VM>
) : BaseBindingHost<VM, DB>(
    layoutId,
    viewModelClass
), SportIdKoinComponent {

    /**
     * Unsynchronized lazy, so the first read must happen on one thread, usually the main one;
     * later reads reuse that instance.
     */
    @OptIn(KoinInternalApi::class)
    override val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        val factory = getViewModelFactory(
            { ViewModelOwner.from(this, this) }, viewModelClass, null, null, null, getKoin().scopeRegistry.rootScope
        )
        ViewModelProvider(this, factory).get(viewModelClass.java)
    }
}
