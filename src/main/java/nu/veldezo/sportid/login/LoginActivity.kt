/*
 * Login screen backed by FormViewModel that callers can restyle through intent extras. onCreate
 * first applies an optional transition animation and then sets the input's font and text
 * transformation. When a primary color extra is given, it tints the close button, title, input
 * icon, cancel button, submit text and progress bar with that color. Finally it attaches
 * LoginObserver instances to the view model's close, action and logged-in LiveData.
 */
package nu.veldezo.sportid.login

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import app.databinding2.InputBindingBase
import app.extensions.observeBoolean
import app.login.observers.LoginObserver
import auth.BaseViewModelBinding
import auth.FormViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import nl.meetmijntijd.greatrun.R
import org.koin.android.ext.android.inject

class LoginActivity : BaseViewModelBinding<FormViewModel, InputBindingBase>(R.layout.activity_login, FormViewModel::class) {
    companion object {
        const val NO_EXTRA = 0
    }

    val analytics: FirebaseAnalytics by inject()

    /**
     * Lazy, so the intent is read on first use in onCreate. The value -1 marks "no custom color",
     * and because opaque white (0xFFFFFFFF) is also -1 as an Int, white cannot be passed as a
     * custom color.
     */
    val customPrimary by lazy { intent.getIntExtra("extra_custom_primary", -1) }
    val customTransition by lazy { intent.getIntArrayExtra("extra_custom_transition") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // use custom activity transition
        customTransition?.let { transition ->
            if (transition.count() == 2) {
                overridePendingTransition(transition[0], transition[1])
            }
        }

        dataBinding.emailInput.setTypeFace(ResourcesCompat.getFont(this, R.font.regular)!!)
        dataBinding.emailInput.editText.transformationMethod = PasswordTransformationMethod()

        // do we have a custom primary color from the event?
        if (customPrimary != -1) {
            val primaryStateList = ColorStateList.valueOf(customPrimary)

            dataBinding.run {
                // primary color for close button and title
                closeButton.imageTintList = primaryStateList
                titleView.setTextColor(customPrimary)

                // tint the password input icon
                emailInput.setIconTint(customPrimary)

                // change the button primary color
                cancelButton.backgroundTintList = primaryStateList
                // When pressed, the text shows the color with alpha 130 of 255, about 51% opaque.
                // The negated attribute matches every other state, which shows the color
                // unchanged. Example: 0xFF3366CC becomes 0x823366CC when pressed.
                submitButton.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf(-android.R.attr.state_pressed)
                        ),
                        intArrayOf(ColorUtils.setAlphaComponent(customPrimary, 130), customPrimary)
                    )
                )
                progressBar.indeterminateTintList = primaryStateList
            }
        }

        viewModel.apply {
            closeRequested.observeBoolean(this@LoginActivity, LoginObserver(this@LoginActivity, 0))
            actionRequested.observeBoolean(this@LoginActivity, LoginObserver(this@LoginActivity, 1))
            loggedIn.observeBoolean(this@LoginActivity, LoginObserver(this@LoginActivity, 2))
        }
    }
}
