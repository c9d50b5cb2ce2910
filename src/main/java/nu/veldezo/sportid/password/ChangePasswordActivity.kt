/*
 * Hosts a password-change form on a FormViewModel, with two masked inputs in the regular font and
 * the view model's loading and error flags pushed into the binding's isSubmitting and isError
 * variables. A close request finishes the screen with no result. A success message finishes it
 * with RESULT_OK and the resolved text in extra_success_message for the caller.
 */
package nu.veldezo.sportid.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import androidx.core.content.res.ResourcesCompat
import auth.BaseViewModelBinding
import auth.FormViewModel
import app.databinding2.InputFormBinding
import app.extensions.observeBoolean
import app.extensions.observeOnce
import nl.meetmijntijd.greatrun.R

class ChangePasswordActivity : BaseViewModelBinding<FormViewModel, InputFormBinding>(
    R.layout.activity_change_password,
    FormViewModel::class
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding.firstInput.typeface = ResourcesCompat.getFont(this, R.font.regular)
        dataBinding.firstInput.transformationMethod = PasswordTransformationMethod()
        dataBinding.secondInput.typeface = ResourcesCompat.getFont(this, R.font.regular)
        dataBinding.secondInput.transformationMethod = PasswordTransformationMethod()

        viewModel.loading.observeBoolean(this) { dataBinding.isSubmitting = it }
        viewModel.hasError.observeBoolean(this) { dataBinding.isError = it }
        viewModel.closeRequested.observeBoolean(this) { finish() }
        // The emitted value is used as a string resource id, so the caller receives the message
        // text, not the id.
        viewModel.successMessage.observeOnce(this) {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("extra_success_message", getString(it))
                }
            )
            finish()
        }
    }
}
