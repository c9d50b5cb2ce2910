package nu.veldezo.event_core.components

import a0.a_2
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
import androidx.fragment.app.m0_2
import androidx.savedstate.d_2
import f2.j_2
import j0.u_2
import nl.meetmijntijd.greatrun.R
import nu.veldezo.shared.components.CheckableImageView
import app.theme.EventColors

/**
 * Checkable row of an icon and a text. Clicking flips the checked state only when the toggleable
 * attribute is true, which is the default.
 */
class FilledToggle(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0), Checkable {
    private lateinit var binding: m0_2
    private var checked = false
    private var toggleable = false

    init {
        LayoutInflater.from(context).inflate(R.layout.toggle_filled, this)
        val toggleIcon = d_2.d(this, R.id.toggle_icon) as CheckableImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_icon))
        val toggleText = d_2.d(this, R.id.toggle_text) as CheckedTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.toggle_text))
        binding = m0_2(this, toggleIcon, toggleText)
        // Set before the attributes are read so the init block has a defined value, then replaced
        // by the attribute value a few lines below.
        toggleable = true
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.FilledToggle, 0, 0)
        if (a.hasValue(0)) setIcon(a.getResourceId(0, -1))
        if (a.hasValue(2)) setText(a.getString(2))
        toggleable = a.getBoolean(1, true)
        background = a_2.c_2.b(context, R.drawable.toggle_filled_background)
        isClickable = true
        isFocusable = true

        // ColorStateList takes the first entry whose states match, so checked and unchecked
        // together cover every state; the pressed entry and the empty fallback are never reached.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(),
        )

        // Colors are inverted against the background: checked shows the backgroundColor attribute,
        // unchecked shows the event primary color.
        val colors = intArrayOf(
            j_2.c(this, R.attr.backgroundColor),
            EventColors.primaryColor(),
            j_2.c(this, R.attr.backgroundColor),
            EventColors.primaryColor(),
        )
        (binding.i as CheckableImageView).imageTintList = ColorStateList(states, colors)
        (binding.j as CheckedTextView).setTextColor(ColorStateList(states, colors))

        // MULTIPLY lets the drawable's own shading survive while it is tinted with the primary
        // color.
        backgroundTintMode = PorterDuff.Mode.MULTIPLY
        backgroundTintList = ColorStateList.valueOf(EventColors.primaryColor())
    }

    override fun isChecked() = checked

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so merging the checked state cannot overflow the state array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        return drawableState
    }

    override fun performClick(): Boolean {
        // Toggling before super.performClick means click listeners already see the new checked
        // state.
        if (toggleable) toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value does nothing, so children are not touched and the drawable state
        // is not refreshed.
        if (this.checked != checked) {
            this.checked = checked
            // Children that implement Checkable follow this view's state, so their own state
            // selectors change along with it.
            u_2(this).filter { it is Checkable }.forEach { view ->
                (view as Checkable).isChecked = checked
            }
            refreshDrawableState()
        }
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        setIcon(a_2.c_2.b(context, iconRes))
    }

    fun setText(@StringRes id: Int) {
        setText(context.getString(id))
    }

    override fun toggle() {
        isChecked = !checked
    }

    fun setText(title: String?) {
        (binding.j as CheckedTextView).text = title
    }

    /**
     * Shows the icon view even when the drawable is null.
     */
    fun setIcon(iconDrawable: Drawable?) {
        (binding.i as CheckableImageView).setImageDrawable(iconDrawable)
        (binding.i as CheckableImageView).visibility = View.VISIBLE
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
