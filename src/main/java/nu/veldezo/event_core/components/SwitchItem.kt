package nu.veldezo.event_core.components

import a0.a_2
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
import c0.c_2
import app.databinding.SwitchRowBinding2
import f2.j_2
import nl.meetmijntijd.greatrun.R

class SwitchItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Inflated on first access, which is inside init, and attached to this layout.
     */
    private val binding by lazy { SwitchRowBinding2.inflate(LayoutInflater.from(context), this, true) }

    private var listener: ((View, Boolean) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchItem)
        // Animates changes in child visibility, such as the title being shown or hidden.
        layoutTransition = LayoutTransition()
        if (a.hasValue(2)) {
            when (a.getType(2)) {
                TypedValue.TYPE_REFERENCE -> setTitle(a.getResourceId(2, 0))
                TypedValue.TYPE_STRING -> setTitle(a.getString(2))
            }
        }
        if (a.hasValue(0)) {
            // A custom color replaces the thumb and track tints; without it the switch keeps its
            // theme colors.
            setSwitchColor(a.getColor(0, 0))
        }
        val divider = a.getBoolean(1, true)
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
        // Listener detaching only happens when alsoNotifyListener is false. The default of true
        // calls the listener as usual despite the method name.
        if (!alsoNotifyListener) {
            binding.toggleSwitch.setOnCheckedChangeListener(null)
        }
        binding.toggleSwitch.isChecked = checked
        if (!alsoNotifyListener) {
            // The stored listener is attached again; if none was set, the switch ends up with no
            // listener.
            binding.toggleSwitch.setOnCheckedChangeListener(listener?.let { callback ->
                CompoundButton.OnCheckedChangeListener { button, isChecked -> callback(button, isChecked) }
            })
        }
    }

    private fun setThumbColors(@ColorInt color: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val thumbColors = intArrayOf(color, j_2.c(binding.root, R.attr.colorOnBackground))

        binding.toggleSwitch.thumbTintList = ColorStateList(states, thumbColors)
    }

    private fun setTrackColors(@ColorInt color: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        // When checked, the track uses the color at alpha 130 so the full-color thumb stands out
        // against it.
        val trackColors = intArrayOf(c_2.c(color, 130), a_2.d_2.a(binding.root.context, R.color.color_on_background_12))

        binding.toggleSwitch.trackTintList = ColorStateList(states, trackColors)
    }

    fun setOnCheckedChangeListener(l: ((View, Boolean) -> Unit)?) {
        // The listener is stored so it can be attached again after a silent state change.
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
        binding.title.text = title
        // INVISIBLE rather than GONE keeps the row height the same when the title is null.
        binding.title.visibility = if (title == null) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        private const val VISIBLE = 0
    }
}
