/*
 * A titled text field built from an inflated EditTextBinding. The container forwards text, hint,
 * icon, input type, listeners and focus to the inner EditText, and shows or hides the title, error
 * and icon views around it. The constructor reads the VeldezoInput styleable but applies only the
 * attributes a layout sets, so the binding's defaults hold for the rest. Clearing and password
 * reveal are handled by InputClickListener instances that receive this view and a code, and the
 * delayed text callback by a single DelayedTextWatcher. The editText and iconImageView shortcuts
 * exist only after onFinishInflate.
 */
package nu.veldezo.shared.components

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import databinding.EditTextBinding
import app.extensions.toPx
import listeners.DelayedTextWatcher
import app.ui.listeners.InputClickListener
import nl.meetmijntijd.greatrun.R
import com.google.android.material.color.MaterialColors

open class VeldezoInput : LinearLayout {

    /**
     * Inflated and attached before the constructor body runs, so every setter called from the
     * constructor already finds its child views.
     */
    val dataBinding: EditTextBinding = EditTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Added only while the view is clearable. After each edit it reads the whole field rather than
     * the changed span, showing the icon while the field is empty and the clear icon otherwise.
     */
    private val visibilityWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val defaultVisibility = text.isEmpty()
            dataBinding.iconImageView.isVisible = defaultVisibility
            dataBinding.clearIconImageView.isVisible = !defaultVisibility
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    var typeface: Typeface?
        get() = dataBinding.editText.typeface
        set(typeface) {
            dataBinding.editText.typeface = typeface
        }

    /**
     * Becomes true on the first setText call, including an android:text value applied in the
     * constructor; nothing in this class sets it back to false.
     */
    var initialized: Boolean = false

    private var clearable: Boolean = false

    @JvmField
    var inputEnabled: Boolean = false

    /**
     * Returns an empty string when no hint is set, never null.
     */
    val hint: String
        get() = dataBinding.editText.hint?.toString() ?: ""

    fun setHint(hint: String?) {
        dataBinding.editText.hint = hint
    }

    val text: String
        get() = dataBinding.editText.text.toString()

    fun setText(text: String?) {
        dataBinding.editText.setText(text)
        initialized = true
    }

    var icon: Drawable?
        get() = dataBinding.iconImageView.drawable
        set(icon) {
            // Without an icon, both sides get 20 (through toPx) of padding; with one, the end side
            // gets 60, so the text stops short of the icon.
            if (icon == null) {
                dataBinding.editText.setPadding(20.toPx(), 0, 20.toPx(), 0)
            } else {
                dataBinding.editText.setPadding(20.toPx(), 0, 60.toPx(), 0)
            }
            dataBinding.iconImageView.setImageDrawable(icon)
        }

    var transformationMethod: TransformationMethod?
        get() = dataBinding.editText.transformationMethod
        set(method) {
            dataBinding.editText.transformationMethod = method
        }

    /**
     * The delayed watcher is attached once; later calls only replace the callback stored below,
     * which the attached lambda reads each time it fires.
     */
    private var delayedListenerAttached = false
    private var onDelayedAfterTextChanged: (() -> Unit)? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view.
     */
    internal val handler: Handler = Handler()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Each attribute below is applied only when present; for example, a layout without
        // android:hint keeps whatever hint the binding already has.
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.VeldezoInput, 0, 0)
        val suppressLayoutCalls = mutableListOf<() -> Unit>()
        orientation = VERTICAL
        dataBinding.editText.id = View.generateViewId()

        if (styledAttributes.hasValue(R.styleable.VeldezoInput_android_title)) setTitle(styledAttributes.getString(R.styleable.VeldezoInput_android_title))
        if (styledAttributes.hasValue(R.styleable.VeldezoInput_showInfoButton)) {
            dataBinding.infoButton.isVisible = styledAttributes.getBoolean(R.styleable.VeldezoInput_showInfoButton, false)
        }
        if (styledAttributes.hasValue(R.styleable.VeldezoInput_error)) styledAttributes.getString(R.styleable.VeldezoInput_error).orEmpty().let(::setError)
        setEditTextStyle(styledAttributes.getBoolean(R.styleable.VeldezoInput_customStyle, true))
        if (styledAttributes.hasValue(R.styleable.VeldezoInput_android_focusable)) {
            setEditTextFocusable(styledAttributes.getBoolean(R.styleable.VeldezoInput_android_focusable, false))
        }
        if (styledAttributes.hasValue(R.styleable.VeldezoInput_icon)) icon = styledAttributes.getDrawable(R.styleable.VeldezoInput_icon)
        if (styledAttributes.hasValue(R.styleable.VeldezoInput_android_hint)) setHint(styledAttributes.getString(R.styleable.VeldezoInput_android_hint))
        if (styledAttributes.hasValue(R.styleable.VeldezoInput_android_text)) setText(styledAttributes.getString(R.styleable.VeldezoInput_android_text))
        if (styledAttributes.hasValue(R.styleable.VeldezoInput_android_imeOptions)) setImeOptions(styledAttributes.getInt(R.styleable.VeldezoInput_android_imeOptions, 0))
        if (styledAttributes.hasValue(R.styleable.VeldezoInput_android_inputType)) setInputType(styledAttributes.getInt(R.styleable.VeldezoInput_android_inputType, InputType.TYPE_NULL))
        // A reference is resolved as a color resource id; a literal value is read directly, with
        // the theme's inputTextColor as the fallback.
        if (styledAttributes.hasValue(R.styleable.VeldezoInput_android_textColor)) setTextColor(if (styledAttributes.getType(R.styleable.VeldezoInput_android_textColor) == TypedValue.TYPE_REFERENCE) ContextCompat.getColor(context, styledAttributes.getResourceId(R.styleable.VeldezoInput_android_textColor, 0)) else styledAttributes.getColor(R.styleable.VeldezoInput_android_textColor, MaterialColors.getColor(this, R.attr.inputTextColor)))
        // The selection highlight uses the theme text color at alpha 130 of 255, about half
        // opacity; setHighlightColor applies the same alpha to any color.
        dataBinding.editText.highlightColor = ColorUtils.setAlphaComponent(MaterialColors.getColor(dataBinding.root, R.attr.inputTextColor), 130)
    }

    private fun setEditTextStyle(customStyle: Boolean) {
    }

    private fun setEditTextFocusable(suppressLayoutCalls: Boolean) {
        dataBinding.editText.setFocusable(suppressLayoutCalls)
    }

    fun setClearable(clearable: Boolean) {
        // Returning on an unchanged value keeps visibilityWatcher from being added twice or
        // removed when it was never added.
        if (this.clearable == clearable) return
        this.clearable = clearable
        // When turned on, clear icon clicks go to InputClickListener with code 1. When turned off,
        // an empty listener replaces it and the visibility watcher is detached.
        when {
            clearable -> {
                dataBinding.clearIconImageView.setOnClickListener(InputClickListener(this, 1))
                dataBinding.editText.addTextChangedListener(visibilityWatcher)
            }
            else -> {
                dataBinding.clearIconImageView.setOnClickListener { }
                dataBinding.editText.removeTextChangedListener(visibilityWatcher)
            }
        }
    }

    fun setError(@StringRes errorMessage: Int?) {
        // A null resource id becomes an empty message, which hides the error views.
        setError(errorMessage?.let(context::getString) ?: "")
    }

    fun setError(errorMessage: String?) {
        // Null and empty messages both count as no error, so the validation background and error
        // text are shown or hidden together.
        val hasError = !errorMessage.isNullOrEmpty()
        dataBinding.validationBackground.isVisible = hasError
        dataBinding.errorTextView.isVisible = hasError
        dataBinding.errorTextView.text = errorMessage
    }

    fun setHighlightColor(@ColorInt color: Int) {
        dataBinding.editText.highlightColor = ColorUtils.setAlphaComponent(color, 130)
    }

    fun setHint(@StringRes hint: Int) {
        setHint(context.getString(hint))
    }

    fun setIcon(@DrawableRes icon: Int) {
        this.icon = ContextCompat.getDrawable(context, icon)
    }

    fun setIconTint(@ColorInt tint: Int) {
        // The icon and the clear icon always share the same tint.
        dataBinding.iconImageView.imageTintList = ColorStateList.valueOf(tint)
        dataBinding.clearIconImageView.imageTintList = ColorStateList.valueOf(tint)
    }

    fun setImeOptions(options: Int) {
        dataBinding.editText.imeOptions = options
    }

    fun setInfoOnClickListener(onClick: () -> Unit) {
        dataBinding.infoButton.setOnClickListener { onClick() }
    }

    fun setInputType(type: Int) {
        // Example: text class plus password variation (0x81) has the password bit set and takes
        // the first branch. That branch adds a view icon whose clicks go to InputClickListener
        // with code 0, forces a single line and masks the input with PasswordTransformationMethod.
        // A number type (0x2) is assigned directly.
        when {
            (type and InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0 -> {
                setIcon(R.drawable.ic_view)
                dataBinding.iconImageView.setOnClickListener(InputClickListener(this, 0))
                dataBinding.editText.setSingleLine(true)
                dataBinding.editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            else -> dataBinding.editText.inputType = type
        }
    }

    fun setMaxLength(length: Int) {
        // Replaces every existing input filter with this single length limit.
        dataBinding.editText.filters = arrayOf<InputFilter.LengthFilter>(InputFilter.LengthFilter(length))
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The listener is set on the inner EditText, not on the container, so taps on the field
        // fire it.
        dataBinding.editText.setOnClickListener(listener)
    }

    fun setOnDelayedAfterTextChangedListener(onDelayedAfterTextChangedListener: () -> Unit) {
        onDelayedAfterTextChanged = onDelayedAfterTextChangedListener
        if (!delayedListenerAttached) {
            delayedListenerAttached = true
            // The lambda reads the field rather than capturing the argument, so a later call to
            // this method changes what the one attached watcher invokes.
            val listener = { onDelayedAfterTextChanged?.invoke() }
            dataBinding.editText.addTextChangedListener(DelayedTextWatcher(this, listener))
        }
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        dataBinding.editText.addTextChangedListener(watcher)
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        dataBinding.editText.setOnEditorActionListener(onEditorActionListener)
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        // The listener is registered on both the container and the EditText, so it can hear from
        // either and should check the View it receives.
        super.setOnFocusChangeListener(listener)
        dataBinding.editText.onFocusChangeListener = listener
    }

    fun setSelection(index: Int) {
        dataBinding.editText.setSelection(index)
    }

    fun setText(@StringRes text: Int) {
        setText(context.getString(text))
    }

    fun setTextColor(@ColorInt textColor: Int) {
        dataBinding.editText.setTextColor(textColor)
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(context.getString(title))
    }

    fun setTitle(title: String?) {
        dataBinding.titleTextView.text = title
        // The whole title row is gone for a null or empty title, not just the text.
        dataBinding.titleContainer.isGone = title.isNullOrEmpty()
    }

    fun setTypeFace(typeface: Typeface) {
        dataBinding.editText.setTypeface(typeface)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Focus requests on the wrapper are sent on to the EditText, and its result is returned.
        return dataBinding.editText.requestFocus(direction, previouslyFocusedRect)
    }

    /**
     * Set only in onFinishInflate, so on a view built in code rather than inflated from XML,
     * reading these throws.
     */
    lateinit var editText: EditText
    lateinit var iconImageView: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()
        editText = dataBinding.editText
        iconImageView = dataBinding.iconImageView
        // Animates size changes of the validation area as the error views appear or hide. The
        // container must already have a LayoutTransition, because this call dereferences it.
        dataBinding.validationContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    companion object {
        private val DEFAULT_STYLE = 0
    }
}
