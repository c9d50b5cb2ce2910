/*
 * Shows an optional icon beside a label, inflated with data binding from the filter_button layout.
 * It marks its checked state only by swapping the root background between the active and inactive
 * drawables. Text and icon come from XML attributes at construction or from the setters later.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTextBinding2
import nl.meetmijntijd.greatrun.R

class FilterButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    private val dataBinding: ImageTextBinding2
    /**
     * The false initializer writes the backing field directly, so no background is set until
     * checked is first assigned.
     */
    var checked = false
        set(value) {
            if (value) {
                dataBinding.root.setBackgroundResource(R.drawable.filter_button_active)
            } else {
                dataBinding.root.setBackgroundResource(R.drawable.filter_button_inactive)
            }
            field = value
        }

    init {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.filter_button, this, true)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.FilterButton, 0, 0)
        // Text is applied only when android:text is present, so a missing attribute leaves the
        // layout's own text.
        if (typedArray.hasValue(R.styleable.FilterButton_android_text)) setText(typedArray.getString(R.styleable.FilterButton_android_text))
        // The icon attribute is a drawable resource and android:text the text.
        if (typedArray.hasValue(R.styleable.FilterButton_icon)) {
            if (!typedArray.hasValue(R.styleable.FilterButton_icon)) {
                throw IllegalArgumentException("Attribute not defined in set.")
            }
            setIcon(typedArray.getResourceId(R.styleable.FilterButton_icon, 0))
        }
    }

    fun setIcon(iconRes: Int) {
        setIcon(ContextCompat.getDrawable(context, iconRes))
    }

    fun setText(@StringRes textRes: Int) {
        setText(context.getString(textRes))
    }

    fun setText(text: String?) {
        dataBinding.textView.text = text
    }

    fun setIcon(icon: Drawable?) {
        // A null drawable is ignored, leaving the previous image and visibility in place.
        if (icon != null) {
            dataBinding.imageView.setImageDrawable(icon)
            dataBinding.imageView.visibility = View.VISIBLE
        }
    }
}
