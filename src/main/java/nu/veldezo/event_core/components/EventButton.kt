/*
 * The lazy binding is first touched when init assigns text, which inflates the icon-and-label
 * layout into this LinearLayout; text then reads and writes the label directly. init reads
 * android:text and the icon from the EventButton styleable, and the setters later change the
 * label's text and colour and the icon and its tint.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.databinding.ImageLabelBinding
import nl.meetmijntijd.greatrun.R

/**
 * Button of an icon and a label (button_event). The icon shows only while one is set.
 */
class EventButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Inflated on first access, which is inside init, and attached to this layout.
     */
    private val binding by lazy { ImageLabelBinding.inflate(LayoutInflater.from(context), this, true) }

    var text: CharSequence?
        get() = binding.label.text
        set(value) {
            binding.label.text = value
        }

    init {
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        // The typed array must be recycled once read, as done below.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.EventButton, 0, 0)
        text = a.getText(R.styleable.EventButton_android_text)
        // Without hasValue, getResourceId's default of 0 would be passed as an icon; null hides
        // the icon instead.
        setIcon(if (a.hasValue(R.styleable.EventButton_icon)) a.getResourceId(R.styleable.EventButton_icon, 0) else null)
        a.recycle()
    }

    /**
     * A resource-id overload beside the text property's setter; both end in the label.
     */
    fun setText(@StringRes textRes: Int) {
        text = context.getString(textRes)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.label.setTextColor(color)
    }

    /**
     * A null resource hides the icon.
     */
    fun setIcon(@DrawableRes iconRes: Int?) {
        if (iconRes == null) {
            binding.icon.setImageDrawable(null)
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.setImageResource(iconRes)
            binding.icon.visibility = View.VISIBLE
        }
    }

    fun setIconTint(@ColorInt color: Int) {
        binding.icon.imageTintList = ColorStateList.valueOf(color)
    }
}
