/*
 * Base bottom-sheet dialog that inflates a data-binding layout, hands it the fragment's own view
 * model and clips its root so only the top corners look rounded. The activity-scoped MainViewModel
 * and the navigation controller are looked up lazily; the binding exists only from onCreateView
 * until onDestroyView, and every dismissal posts an empty "sheet_closed" fragment result.
 */
package ui.binding

import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ActionHandler
import app.main.MainViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import app.util.navController
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.viewmodel2.lazyFragmentViewModel
import app.viewmodel2.resolveFragmentViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KClass
import nl.meetmijntijd.greatrun.R

open class BaseBottomSheetFragment<VM : ActionHandler, DB : ViewDataBinding>(
    @androidx.annotation.LayoutRes private val layoutId: Int,
    viewModelClass: KClass<VM>
) : BottomSheetDialogFragment() {

    private var viewBinding: DB? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    val binding: DB get() = viewBinding!!

    /**
     * NONE mode does no locking, and requireActivity throws if this is first read while detached.
     */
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

    open val viewModel by lazyFragmentViewModel(clazz = viewModelClass)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with an inflater from the fragment's context, not the one passed in; false
        // leaves attaching the root to the framework.
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        // binding variable id of the view model
        binding!!.setVariable(6, viewModel)
        val root = binding!!.root as ViewGroup
        root.clipToOutline = true
        root.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val left = 0
                val top = 0
                val right = view.width
                // The bottom edge sits one corner radius below the view: with height 400 and
                // radius 16 the rect spans 0 to 416, so the lower curves fall outside and are
                // clipped away.
                val bottom = view.height + root.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
                val cornerRadius = root.resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat()
                outline.setRoundRect(left, top, right, bottom, cornerRadius)
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        viewBinding?.unbind()
        viewBinding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Listeners registered for "sheet_closed" hear about each dismissal; the bundle carries no
        // data.
        setFragmentResult("sheet_closed", bundleOf())
        super.onDismiss(dialog)
    }

    override fun getTheme(): Int {
        return R.style.EventTheme_BottomSheetDialog
    }
}
