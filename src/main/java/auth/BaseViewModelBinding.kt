package auth

import androidx.databinding.ViewDataBinding
import app.base.ActionHandler
import app.base.BaseBindingHost
import app.di2.SportIdKoinComponent
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class BaseViewModelBinding<VM : ActionHandler, DB : ViewDataBinding>(
    layoutId: Int,
    viewModelClass: KClass<VM>
) : BaseBindingHost<VM, DB>(
    layoutId,
    viewModelClass
), SportIdKoinComponent {

    /**
     * Resolved lazily through Koin using the class passed to the constructor, so it must not be
     * read before the host can supply a view model.
     */
    override val viewModel: VM by viewModel(clazz = viewModelClass)
}
