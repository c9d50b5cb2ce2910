/*
 * Hands the email from the navigation arguments to the view model once per fragment instance, then
 * pops this screen off the back stack when the view model's emailValid value is observed.
 */
package nu.veldezo.event_core.feature.email_validation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import ui.binding.BaseFragment
import app.databinding.EventButtonRowBinding
import emailvalidation.EmailValidationArgs
import app.settings.EmailValidationViewModel
import app.extensions.observeBoolean
import nl.meetmijntijd.greatrun.R

class EmailValidationFragment : BaseFragment<EmailValidationViewModel, EventButtonRowBinding>(
    R.layout.fragment_email_validation, EmailValidationViewModel::class
) {

    // region NAVIGATION

    private val navArgs: EmailValidationArgs by navArgs()

    // endregion

    // region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate rather than onViewCreated, so rebuilding only the view does not
        // overwrite what the user has since typed.
        viewModel.emailInput.value = navArgs.email
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to viewLifecycleOwner, so it stops firing once the view is
        // destroyed.
        viewModel.emailValid.observeBoolean(viewLifecycleOwner) { navController.popBackStack() }
    }

    // endregion
}
