/*
 * Generic base activity that inflates its layout through data binding, gives the binding its view
 * model and reports network problems in two snackbars. onCreate does all setup in order: portrait
 * lock, binding, snackbar creation, then the observers, which must come after the snackbars they
 * use. Errors from the global NetworkStatus stream show an auto-dismissing snackbar with the
 * error's display message. The view model's offline events show a persistent snackbar on true and
 * slide it out on false.
 */
package app.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.network.NetworkStatus
import app.ui.listeners.ErrorSnackbar
import app.viewmodel2.lazyActivityViewModel
import kotlin.reflect.KClass
import nl.meetmijntijd.greatrun.R
import nu.veldezo.shared.data.model.NetworkError

/**
 * Base activity that binds its layout to a view model and shows network error snackbars.
 */
abstract class BaseActivity<VM : ActionHandler, DB : ViewDataBinding>(
    private val layoutRes: Int,
    clazz: KClass<VM>,
) : AppCompatActivity() {

    lateinit var dataBinding: DB
    open val viewModel by lazyActivityViewModel(clazz = clazz)

    /**
     * Both snackbars are created in onCreate; touching either before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var networkErrorSnackbar: ErrorSnackbar
    private lateinit var offlineSnackbar: ErrorSnackbar

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lock the screen to portrait
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Bind view; variable id 6 holds the view model
        dataBinding = DataBindingUtil.setContentView(this, layoutRes)
        dataBinding.setVariable(6, viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // be observed and the views would not update.
        dataBinding.lifecycleOwner = this

        // Setup snackbars
        val root = requireViewById<ViewGroup>(android.R.id.content)
        networkErrorSnackbar = ErrorSnackbar.inflate(root).apply {
            setTitle(R.string.general_oops)
            setIcon(R.drawable.ic_close_shield)
            setIconTintResource(R.color.colorError)
            autoDismiss = true
        }
        offlineSnackbar = ErrorSnackbar.inflate(root).apply {
            setTitle(R.string.general_offline)
            setMessage(root.context.getString(R.string.general_offline_message))
            setIcon(R.drawable.ic_link_broken)
            setIconTintResource(R.color.colorError)
            autoDismiss = false
        }

        // Show network errors in a snackbar
        NetworkStatus.error.observe(this, { networkError: NetworkError? ->
            val message = networkError?.getDisplayMessage(this@BaseActivity) ?: return@observe
            // Reached only when both the error and its display message are non-null; one snackbar
            // is reused, so a newer error replaces the message being shown.
            networkErrorSnackbar.setMessage(message)
            networkErrorSnackbar.show()
        })


        // Subscribe to data loading failed
        viewModel.loadingFailed.observe(this) {
        }

        // Offline events
        viewModel.offlineEvents.observe(this) { offline ->
            if (offline) {
                if (!offlineSnackbar.isShowing) {
                    // Forced back to false so the snackbar stays up until an offline value of
                    // false slides it out.
                    offlineSnackbar.autoDismiss = false
                    offlineSnackbar.show()
                }
            } else {
                offlineSnackbar.slideOut()
            }
        }

    }

}
