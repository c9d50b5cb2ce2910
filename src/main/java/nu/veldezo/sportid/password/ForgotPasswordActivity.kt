/*
 * Shows the forgot-password form on a FormViewModel and finishes, without setting a result, when
 * the view model asks to close or reports a successful reset. Launch extras can restyle it with an
 * enter and exit animation pair and a primary color for the icon, title, submit button and
 * progress bar.
 */
package nu.veldezo.sportid.password

import android.content.res.ColorStateList
import android.os.Bundle
import auth.BaseViewModelBinding
import auth.FormViewModel
import app.databinding2.ButtonFormBinding
import app.extensions.observeBoolean
import app.extensions.observeOnce
import nl.meetmijntijd.greatrun.R
import org.koin.android.ext.android.inject
import config.AppPreferences

class ForgotPasswordActivity : BaseViewModelBinding<FormViewModel, ButtonFormBinding>(
    R.layout.activity_forgot_password,
    FormViewModel::class
) {

    private val authService by inject<AppPreferences>()

    /**
     * This is -1 when the extra is missing, so a supplied color of -1 (opaque white as an ARGB
     * int) is treated as no color.
     */
    private val customPrimary by lazy { intent.getIntExtra("extra_custom_primary", -1) }
    private val customTransition by lazy { intent.getIntArrayExtra("extra_custom_transition") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a two-element array is used, as the enter and exit animations. A missing extra or
        // any other size keeps the default transition.
        customTransition?.let { if (it.size == 2) overridePendingTransition(it[0], it[1]) }

        if (customPrimary != -1) {
            val color = ColorStateList.valueOf(customPrimary)
            dataBinding.iconButton.imageTintList = color
            dataBinding.titleText.setTextColor(customPrimary)
            dataBinding.submitButton.backgroundTintList = color
            dataBinding.progressBar.indeterminateTintList = color
        }

        viewModel.closeRequested.observeBoolean(this) { finish() }
        viewModel.resetPasswordSuccess.observeOnce(this) { finish() }
    }
}
