/*
 * Shows a labelled switch row with an optional divider, inflated lazily into this layout on first
 * use of binding. XML attributes set the title, the switch color and the divider at construction.
 * The caller's callback is kept in listener so setCheckedWithoutNotify can detach it from the
 * switch and wrap it again afterwards, while setOnCheckedChangeListener replaces it outright.
 */
package nu.veldezo.event_core.components

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.databinding.SwitchRowBinding2
import com.google.android.material.color.MaterialColors
import nl.meetmijntijd.greatrun.R

class SwitchItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * The first access, made inside init, inflates the row and attaches it to this layout.
     */
    private val binding by lazy { SwitchRowBinding2.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Held here because the switch only keeps a wrapped copy, which must be rebuilt after a silent
     * change.
     */
    private var listener: ((View, Boolean) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchItem)
        // Set before any binding access, so it is already in place when the row is inflated into
        // this layout.
        layoutTransition = LayoutTransition()
        if (a.hasValue(R.styleable.SwitchItem_android_title)) {
            when (a.getType(R.styleable.SwitchItem_android_title)) {
                TypedValue.TYPE_REFERENCE -> setTitle(a.getResourceId(R.styleable.SwitchItem_android_title, 0))
                TypedValue.TYPE_STRING -> setTitle(a.getString(R.styleable.SwitchItem_android_title))
            }
        }
        if (a.hasValue(R.styleable.SwitchItem_switchColor)) {
            setSwitchColor(a.getColor(R.styleable.SwitchItem_switchColor, 0))
        }
        // The divider is shown unless showDivider is set to false.
        val divider = a.getBoolean(R.styleable.SwitchItem_showDivider, true)
        binding.divider.visibility = if (divider) Companion.VISIBLE else View.GONE
        a.recycle()
    }

    /**
     * Sets the switch state. When [alsoNotifyListener] is false, the listener is detached while the state changes
     * and attached again afterwards, so it is not called.
     *
     * @param checked Whether the switch should be checked
     * @param alsoNotifyListener Whether the listener may be called for this change
     */
    fun setCheckedWithoutNotify(checked: Boolean, alsoNotifyListener: Boolean = true) {
        if (!alsoNotifyListener) {
            binding.toggleSwitch.setOnCheckedChangeListener(null)
        }
        binding.toggleSwitch.isChecked = checked
        if (!alsoNotifyListener) {
            // A fresh wrapper around the stored callback is attached, or none when no callback was
            // set.
            binding.toggleSwitch.setOnCheckedChangeListener(listener?.let { callback ->
                CompoundButton.OnCheckedChangeListener { button, isChecked -> callback(button, isChecked) }
            })
        }
    }

    private fun setThumbColors(@ColorInt color: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        // Checked thumbs take the given color; unchecked ones take the theme's colorOnBackground.
        val thumbColors = intArrayOf(color, MaterialColors.getColor(binding.root, R.attr.colorOnBackground))

        binding.toggleSwitch.thumbTintList = ColorStateList(states, thumbColors)
    }

    private fun setTrackColors(@ColorInt color: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        // Alpha 130 of 255 makes the checked track about half as opaque as the thumb color.
        val trackColors = intArrayOf(ColorUtils.setAlphaComponent(color, 130), ContextCompat.getColor(binding.root.context, R.color.color_on_background_12))

        binding.toggleSwitch.trackTintList = ColorStateList(states, trackColors)
    }

    fun setOnCheckedChangeListener(l: ((View, Boolean) -> Unit)?) {
        listener = l
        binding.toggleSwitch.setOnCheckedChangeListener(l?.let { callback ->
            CompoundButton.OnCheckedChangeListener { button, isChecked -> callback(button, isChecked) }
        })
    }

    fun setSwitchColor(@ColorInt color: Int) {
        setThumbColors(color)
        setTrackColors(color)
    }

    fun setTitle(@StringRes title: Int) {
        setTitle(context.getString(title))
    }

    fun setTitle(title: String?) {
        binding.labelView.text = title
        // A null title hides the label but, being INVISIBLE, keeps its space in the row.
        binding.labelView.visibility = if (title == null) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        private const val VISIBLE = 0
    }
}
