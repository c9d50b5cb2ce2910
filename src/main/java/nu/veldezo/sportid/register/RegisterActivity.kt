/*
 * Runs the registration form on a FormViewModel, and all setup happens in onCreate. Launch extras
 * can set a transition and a primary color, and can choose whether the privacy and terms line is
 * assembled from two linked spans or taken from a single string resource. A country list built
 * from ISO codes fills a popup menu whose clicks go to RegisterCountryMenuListener, and the date
 * picker writes the chosen birth date into viewModel.dateOfBirth. Four view model outputs each get
 * a RegisterResultObserver tagged 0 to 3. A successful result for request code 18 is passed back
 * to the caller with its extra_email.
 */
package nu.veldezo.sportid.register

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import auth.BaseViewModelBinding
import auth.FormViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding2.FormBindingBase
import datepicker.DatePickerClickListener
import app.extensions.styledText
import app.extensions.formatDate
import app.extensions.observe
import app.extensions.observeBoolean
import app.extensions.resolveThemeAttribute
import nl.meetmijntijd.greatrun.R
import nu.veldezo.shared.components.VeldezoInput
import org.koin.android.ext.android.inject
import config.AppPreferences
import registration.PrivacyPolicySpan
import app.register.RegisterCountryMenuListener
import app.register.RegisterResultObserver
import registration.TermsSpan
import app.ui.listeners.ErrorSnackbar
import text.MessageFormatter
import java.util.Calendar
import java.util.Locale

class RegisterActivity :
    BaseViewModelBinding<FormViewModel, FormBindingBase>(
        R.layout.activity_register,
        FormViewModel::class
    ),
    DatePickerDialog.OnDateSetListener {

    val analyticsService by inject<FirebaseAnalytics>()
    private val authService by inject<AppPreferences>()

    /**
     * This is -1 when the extra is absent, so only a supplied value other than -1 recolors the
     * screen.
     */
    private val customPrimary by lazy { intent.getIntExtra("extra_custom_primary", -1) }
    private val usesPoeEditor by lazy { intent.getBooleanExtra("extra_uses_poe_editor", false) }
    private val customTransition by lazy { intent.getIntArrayExtra("extra_custom_transition") }

    val calendar: Calendar = Calendar.getInstance()

    /**
     * Each two-letter ISO code becomes a country-only Locale, sorted by its name in the device's
     * default language. countryNames keeps the same order, so one index addresses both lists.
     */
    val countries =
        Locale.getISOCountries()
            .map { Locale("", it) }
            .sortedBy { it.displayCountry }

    val countryNames =
        countries.map { it.displayCountry }

    /**
     * Both are assigned in onCreate, and reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var termsErrorBar: ErrorSnackbar
    lateinit var ageErrorBar: ErrorSnackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        customTransition?.let {
            if (it.size == 2) overridePendingTransition(it[0], it[1])
        }

        if (customPrimary != -1) {
            val color = ColorStateList.valueOf(customPrimary)
            dataBinding.iconButton.imageTintList = color
            dataBinding.titleText.setTextColor(customPrimary)
            // These two calls need both views to be VeldezoInput, so the custom-color path depends
            // on the layout using that component.
            setIconTint(dataBinding.dateOfBirthEditText, customPrimary)
            setIconTint(dataBinding.passwordInput, customPrimary)
            dataBinding.submitButton.backgroundTintList = color
            dataBinding.progressBar.indeterminateTintList = color
        }

        val countryMenu = PopupMenu(this, dataBinding.emailInput)
        // Item id and order both equal the list index i. For example, the first country after
        // sorting gets id 0, which matches countries[0] and countryNames[0].
        countryNames.forEachIndexed { i, item ->
            countryMenu.menu.add(
                0,
                i,
                i,
                styledText(item, R.font.regular, R.dimen.text)
            )
        }

        countryMenu.setOnMenuItemClickListener(
            RegisterCountryMenuListener(
                this@RegisterActivity
            )
        )

        // Both snackbars hang off the content root and stay on screen until dismissed, because
        // autoDismiss is off.
        val contentView = findViewById<ViewGroup>(android.R.id.content)!!
        termsErrorBar =
            ErrorSnackbar.inflate(contentView).apply {
                setMessage(getString(R.string.register_terms_and_conditions_error_required))
                setIcon(R.drawable.ic_close_shield)
                setIconTint(
                    resolveThemeAttribute(
                        R.attr.colorError,
                    )
                )
                autoDismiss = false
            }
        ageErrorBar =
            ErrorSnackbar.inflate(contentView).apply {
                setMessage(getString(R.string.register_age_condition_required))
                setIcon(R.drawable.ic_close_shield)
                setIconTint(
                    resolveThemeAttribute(
                        R.attr.colorError,
                    )
                )
                autoDismiss = false
            }

        dataBinding.dateOfBirthEditText.setOnClickListener(DatePickerClickListener(this))
        dataBinding.emailInput.setOnClickListener { hideKeyboard(it); countryMenu.show() }

        dataBinding.passwordInput.typeface = ResourcesCompat.getFont(this, R.font.regular)
        dataBinding.passwordInput.transformationMethod = PasswordTransformationMethod()

        // This lets clickable spans in titleView's text respond to taps. Without it they would
        // display but do nothing.
        dataBinding.titleView.movementMethod = LinkMovementMethod()

        // MessageFormatter fills the formatted resource with two builders. Each builder holds its
        // label text, covered by a span that carries the matching URL from resources.
        if (usesPoeEditor) {
            dataBinding.titleView.setText(
                MessageFormatter.format(
                    getText(R.string.register_privacy_terms_formatted),
                    SpannableStringBuilder()
                        .append(
                            getString(R.string.register_privacy_policy_text),
                            PrivacyPolicySpan(
                                this,
                                getString(R.string.privacy_policy_url),
                            ),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                        ),
                    SpannableStringBuilder()
                        .append(
                            getString(R.string.register_terms_and_conditions_text),
                            TermsSpan(
                                this,
                                getString(R.string.terms_conditions_url),
                            ),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                        ),
                ),
            )
        } else {
            dataBinding.titleView.setText(getText(R.string.register_privacy_terms))
        }

        // Each source gets its own observer instance, and the integer passed with it is the only
        // argument that differs between them.
        viewModel.termsError.observe(this@RegisterActivity, RegisterResultObserver(this@RegisterActivity, 0))
        viewModel.ageError.observe(this@RegisterActivity, RegisterResultObserver(this@RegisterActivity, 1))
        viewModel.registrationResult.observe(this@RegisterActivity, RegisterResultObserver(this@RegisterActivity, 2))
        viewModel.closeRequested.observeBoolean(this@RegisterActivity, RegisterResultObserver(this@RegisterActivity, 3))
    }

    /**
     * A string that URLUtil does not accept as a URL gets a short toast instead of starting a view
     * intent.
     */
    fun openUrl(link: String) {
        if (URLUtil.isValidUrl(link)) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(link)
                )
            )
        } else {
            Toast.makeText(this, "Invalid URL", Toast.LENGTH_SHORT).show()
        }
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for the keyboard to hide with no extra conditions, using the window token of
        // the given view.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Throws ClassCastException when the view is not a VeldezoInput.
     */
    fun setIconTint(view: View, color: Int) {
        (view as VeldezoInput).setIconTint(color)
    }

    /* Listener for onDateSet */
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        // Starting from the current instant keeps today's time of day, and only the year, month
        // and day are replaced. DatePicker and Calendar both count months from zero, so picking 5
        // March 1990 arrives as month 2 and is stored unchanged before being formatted with the
        // dd-MM-yyyy pattern.
        val choosenDate = Calendar.getInstance()
        choosenDate[year, month] = dayOfMonth
        viewModel.dateOfBirth.value = choosenDate.time.formatDate("dd-MM-yyyy")
        dataBinding.dateOfBirthEditText.clearFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result only reaches the superclass. A match returns RESULT_OK
        // with the email from the returned intent, which is null when data or the extra is
        // missing, and closes this screen as well.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("extra_email", data?.getStringExtra("extra_email"))
                },
            )
            finish()
        }
    }
}
