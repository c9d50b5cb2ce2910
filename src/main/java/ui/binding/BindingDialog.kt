/*
 * Base dialog fragment that shows a data-binding layout at full width, gives it the dialog's view
 * model and clips its root to a rounded rectangle. Subclasses reach the binding as the protected
 * nullable binding or through dataBinding, and reach the activity-scoped MainViewModel and
 * navigation controller, both looked up lazily.
 */
package ui.binding

import android.app.Dialog
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.base.ActionHandler
import app.main.MainViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import app.util.navController
import app.viewmodel2.lazyFragmentViewModel
import app.viewmodel2.resolveFragmentViewModel
import kotlin.reflect.KClass
import nl.meetmijntijd.greatrun.R

open class BindingDialog<VM : ActionHandler, DB : ViewDataBinding>(
    @androidx.annotation.LayoutRes private val layoutId: Int,
    clazz: KClass<VM>
) : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    protected var binding: DB? = null

    /** The binding while the view exists, in the form the dialogs' observers read it. */
    val dataBinding: DB get() = binding!!

    protected val activityViewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveFragmentViewModel(
            null,
            null,
            { ViewModelOwner.from(requireActivity(), requireActivity()) },
            MainViewModel::class,
            null
        )
    }

    val navController by navController()

    protected open val viewModel by lazyFragmentViewModel(clazz = clazz)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Widens the window to full width with height wrapping content; with no window the call is
        // skipped.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Uses the supplied inflater, unlike the bottom-sheet base which builds one from its
        // context.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        // binding variable id of the view model
        binding!!.setVariable(6, viewModel)
        val root = binding!!.root as ViewGroup
        root.clipToOutline = true
        root.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Bounds match the view, so all four corners are rounded, unlike the bottom sheet
                // whose bottom edge extends past the view.
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    root.resources.getDimensionPixelSize(R.dimen.card_corner_radius).toFloat()
                )
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        binding?.unbind()
        binding = null
        super.onDestroyView()
    }

    /**
     * DialogFragment applies this style when it builds the dialog in onCreateDialog.
     */
    override fun getTheme(): Int {
        return R.style.EventTheme_ThemeOverlay_Dialog
    }
}
