/*
 * Builds a checkable, clickable card with an icon, a title and a text line inflated from the
 * toggle_role layout; each click flips it unless the toggleable attribute turns that off.
 * setChecked stores the state, copies it to each Checkable direct child and refreshes the drawable
 * state, and onCreateDrawableState adds state_checked so the icon tint and background tint follow
 * it. Checked, both use the event primary color; unchecked, the icon takes colorOnBackground and
 * the background a faint on-background color. Only the icon is tinted here; title and text keep
 * the colors their layout gives them.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBindings
import app.databinding.ToggleRoleBinding
import com.google.android.material.color.MaterialColors
import nl.meetmijntijd.greatrun.R
import nu.veldezo.shared.components.CheckableImageView
import app.theme.EventColors

class RoleToggle(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0), Checkable {
    private lateinit var binding: ToggleRoleBinding
    private var checked = false
    /**
     * Read by performClick; the toggleable attribute, default true, sets it once the other
     * attributes are applied.
     */
    private var toggleable = false

    init {
        LayoutInflater.from(context).inflate(R.layout.toggle_role, this)
        val toggleIcon = ViewBindings.findChildViewById<CheckableImageView>(this, R.id.toggle_icon) as CheckableImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_icon))
        val toggleText = ViewBindings.findChildViewById<TextView>(this, R.id.toggle_text) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_text))
        val toggleTitle = ViewBindings.findChildViewById<TextView>(this, R.id.toggle_title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_title))
        binding = ToggleRoleBinding(this, toggleIcon, toggleText, toggleTitle)
        toggleable = true
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.RoleToggle, 0, 0)
        if (a.hasValue(R.styleable.RoleToggle_icon)) setIcon(a.getResourceId(R.styleable.RoleToggle_icon, -1))
        if (a.hasValue(R.styleable.RoleToggle_android_title)) {
            // android:title may be a string resource or a literal string; any other value type
            // leaves the title unset.
            when (a.getType(R.styleable.RoleToggle_android_title)) {
                TypedValue.TYPE_REFERENCE -> setTitle(a.getResourceId(R.styleable.RoleToggle_android_title, 0))
                TypedValue.TYPE_STRING -> setTitle(a.getString(R.styleable.RoleToggle_android_title))
            }
        }
        if (a.hasValue(R.styleable.RoleToggle_android_text)) setText(a.getString(R.styleable.RoleToggle_android_text))
        toggleable = a.getBoolean(R.styleable.RoleToggle_toggleable, true)
        background = ContextCompat.getDrawable(context, R.drawable.toggle_role_background)
        // The same spacing_general size pads all four sides inside the background.
        val spacing = resources.getDimensionPixelSize(R.dimen.spacing_general)
        setPadding(spacing, spacing, spacing, spacing)
        isClickable = true
        isFocusable = true

        // Rows are matched in order and the first match wins: a checked view gets index 0, any
        // other view index 1.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )

        val colors = intArrayOf(
            EventColors.primaryColor,
            MaterialColors.getColor(this, R.attr.colorOnBackground),
            EventColors.primaryColor,
            MaterialColors.getColor(this, R.attr.colorOnBackground)
        )

        // Used as backgroundTintList, so toggle_role_background keeps its shape and only its color
        // changes with the state.
        val backgroundColors = intArrayOf(
            EventColors.primaryColor,
            ContextCompat.getColor(this.context, R.color.color_on_background_12),
            EventColors.primaryColor,
            ContextCompat.getColor(this.context, R.color.color_on_background_12)
        )

        binding.toggleIcon.imageTintList = ColorStateList(states, colors)
        backgroundTintList = ColorStateList(states, backgroundColors)
    }

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for state_checked, which mergeDrawableStates appends when
        // checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        return drawableState
    }

    override fun performClick(): Boolean {
        // The state flips before super.performClick, so click listeners see the new value.
        if (toggleable) toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // An unchanged value returns early, skipping child updates and the drawable refresh.
        if (this.checked != checked) {
            this.checked = checked
            children.filter { it is Checkable }.forEach { view ->
                (view as Checkable).isChecked = checked
            }
            // This re-runs onCreateDrawableState, which is what switches both tint lists.
            refreshDrawableState()
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        setIcon(ContextCompat.getDrawable(context, iconRes))
    }

    fun setText(@StringRes id: Int) {
        setText(context.getString(id))
    }

    fun setTitle(@StringRes id: Int) {
        setTitle(context.getString(id))
    }

    override fun toggle() {
        // Goes through setChecked, so children and drawable state update too.
        isChecked = !checked
    }

    fun setText(title: String?) {
        binding.toggleText.text = title
    }

    fun setTitle(title: String?) {
        binding.toggleTitle.text = title
    }

    fun setIcon(iconDrawable: Drawable?) {
        binding.toggleIcon.setImageDrawable(iconDrawable)
        // Visibility is set even when the drawable is null.
        binding.toggleIcon.visibility = View.VISIBLE
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
