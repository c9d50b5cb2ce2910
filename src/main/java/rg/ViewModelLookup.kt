package rg

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.viewmodel2.resolveFragmentViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** Koin's getViewModel with the class given as an argument: resolves [clazz] in [owner]'s store. */
fun <T : ViewModel> Fragment.getViewModel(
    qualifier: Qualifier?,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?,
): T = resolveFragmentViewModel(qualifier, null, owner, clazz, parameters)
