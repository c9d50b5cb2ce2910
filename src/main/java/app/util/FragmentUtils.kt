/*
 * Fragment extensions for navigation and view models scoped to a navigation graph, plus permission
 * checks, hiding the keyboard and opening links. View model lookups go through Koin and are
 * resolved lazily on first access.
 */
@file:JvmName("FragmentUtils")

package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.core.content.ContextCompat
import app.viewmodel2.resolveFragmentViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import nl.meetmijntijd.greatrun.R

/**
 * The lookup runs on first access, not when the Lazy is created, so the fragment must be attached
 * to a NavHostFragment by then.
 */
fun Fragment.navController(): Lazy<NavController> = lazy {
    NavHostFragment.findNavController(this)
}

/**
 * Lazily creates a [ViewModel] whose store comes from the owner found for [viewModelRetainedScopeKey]
 */
fun <VM : ViewModel> Fragment.lazyViewModel(
        viewModelFilter: KClass<VM>,
        viewModelRetainedScopeKey: Int,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder)? = null
): Lazy<VM> = lazy {
    // Looks up the retained scope for this key: the back stack entry of that navigation graph. Its
    // store keeps the ViewModel for as long as that graph lives.
    val retainedScope = NavHostFragment.findNavController(this).getBackStackEntry(viewModelRetainedScopeKey)
    // getBackStackEntry throws if no entry for the key is on the back stack. The owner combines
    // that entry's store with this fragment.
    resolveFragmentViewModel(qualifier, null, {
        ViewModelOwner.from(retainedScope, this@lazyViewModel)
    }, viewModelFilter, parameters)
}



// Permission functions
fun Fragment.hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

/**
 * Passing 0 as flags hides the keyboard regardless of how it was opened.
 */
fun Fragment.hideKeyboard(binderToken: IBinder) {
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binderToken, 0)
}

/**
 * A null or invalid URL shows the invalid-URL toast without starting anything. A valid URL that no
 * installed app can handle shows the no-app toast instead of crashing.
 */
fun Fragment.openUrl(url: String?) {
    if (URLUtil.isValidUrl(url)) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(requireActivity(), getString(R.string.error_url_no_app_found), Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(requireActivity(), getString(R.string.error_url_invalid), Toast.LENGTH_SHORT).show()
    }
}
