/*
 * Builds a clickable, checkable tile from an icon and a label inflated from the toggle_filled
 * layout; each click flips it unless the toggleable attribute turns that off. setChecked stores
 * the state, copies it to each Checkable direct child and refreshes the drawable state.
 * onCreateDrawableState then adds state_checked, so the background and the icon and text color
 * lists follow it. When checked, icon and text take the theme background color on the
 * primary-tinted fill; unchecked, they take the primary color.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import app.databinding.ToggleFilledBinding
import com.google.android.material.color.MaterialColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.shared.components.CheckableImageView
import app.theme.EventColors

class FilledToggle(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0), Checkable {
    private lateinit var binding: ToggleFilledBinding
    private var checked = false
    /**
     * Gates performClick; it is true while the attributes are applied and is then replaced by the
     * toggleable attribute, which defaults to true.
     */
    private var toggleable = false

    init {
        LayoutInflater.from(context).inflate(R.layout.toggle_filled, this)
        val toggleIcon = ViewBindings.findChildViewById<CheckableImageView>(this, R.id.toggle_icon) as CheckableImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_icon))
        val toggleText = ViewBindings.findChildViewById<CheckedTextView>(this, R.id.toggle_text) as CheckedTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_text))
        binding = ToggleFilledBinding(this, toggleIcon, toggleText)
        toggleable = true
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.FilledToggle, 0, 0)
        if (a.hasValue(R.styleable.FilledToggle_icon)) setIcon(a.getResourceId(R.styleable.FilledToggle_icon, -1))
        if (a.hasValue(R.styleable.FilledToggle_android_text)) setText(a.getString(R.styleable.FilledToggle_android_text))
        toggleable = a.getBoolean(R.styleable.FilledToggle_toggleable, true)
        background = ContextCompat.getDrawable(context, R.drawable.toggle_filled_background)
        isClickable = true
        isFocusable = true

        // The first matching row wins, so a checked view takes colors[0] and any unchecked view
        // takes colors[1].
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(),
        )

        val colors = intArrayOf(
            MaterialColors.getColor(this, R.attr.backgroundColor),
            EventColors.primaryColor,
            MaterialColors.getColor(this, R.attr.backgroundColor),
            EventColors.primaryColor,
        )
        binding.toggleIcon.imageTintList = ColorStateList(states, colors)
        binding.toggleText.setTextColor(ColorStateList(states, colors))

        // MULTIPLY keeps the shape and alpha of toggle_filled_background while coloring it with
        // the event primary color.
        backgroundTintMode = PorterDuff.Mode.MULTIPLY
        backgroundTintList = ColorStateList.valueOf(EventColors.primaryColor)
    }

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room to append state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        return drawableState
    }

    override fun performClick(): Boolean {
        // Toggling before super.performClick means click listeners already read the new isChecked
        // value.
        if (toggleable) toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again does nothing, so no redundant child update or refresh
        // happens.
        if (this.checked != checked) {
            this.checked = checked
            // Only direct children are reached; each Checkable one gets the same state so its own
            // color list switches with this view.
            children.filter { it is Checkable }.forEach { view ->
                (view as Checkable).isChecked = checked
            }
            refreshDrawableState()
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        setIcon(ContextCompat.getDrawable(context, iconRes))
    }

    fun setText(@StringRes id: Int) {
        setText(context.getString(id))
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun setText(title: String?) {
        binding.toggleText.text = title
    }

    fun setIcon(iconDrawable: Drawable?) {
        binding.toggleIcon.setImageDrawable(iconDrawable)
        // The icon is made visible on every call, even when the drawable is null.
        binding.toggleIcon.visibility = View.VISIBLE
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
