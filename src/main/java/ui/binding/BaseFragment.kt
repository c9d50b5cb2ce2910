/*
 * Base fragment that inflates a data-binding layout, ties it to the view lifecycle and hands it
 * the fragment's view model, with the activity-scoped MainViewModel and navigation controller
 * looked up lazily.
 */
package ui.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.base.ActionHandler
import app.main.MainViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import app.util.navController
import app.viewmodel2.lazyFragmentViewModel
import app.viewmodel2.resolveFragmentViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.scope.emptyState

abstract class BaseFragment<VM : ActionHandler, DB : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
    viewModelClass: KClass<VM>,
) : Fragment() {

    private var viewBinding: DB? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding: DB get() = viewBinding!!

    val activityViewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveFragmentViewModel(
            null,
            null,
            { ViewModelOwner.from(requireActivity(), requireActivity()) },
            MainViewModel::class,
            null
        )
    }

    val navController by navController()

    val mainViewModel get() = activityViewModel

    /**
     * Unlike the dialog bases, passes emptyState() to the view-model lookup.
     */
    open val viewModel by lazyFragmentViewModel(state = emptyState(), clazz = viewModelClass)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // viewLifecycleOwner stops LiveData-driven updates once the view is destroyed, even while
        // the fragment lives on.
        binding!!.lifecycleOwner = viewLifecycleOwner
        // binding variable id of the view model
        binding!!.setVariable(6, viewModel)

        return binding!!.root
    }

    override fun onDestroyView() {
        viewBinding?.unbind()
        // Dropping the reference lets the old view tree be released; the next onCreateView
        // inflates a fresh binding.
        viewBinding = null
        super.onDestroyView()
    }
}
