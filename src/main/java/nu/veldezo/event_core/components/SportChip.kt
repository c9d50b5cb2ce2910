/*
 * Shows a chip with a sport's icon and name, both colored from the sport and laid over a faint
 * wash of the same color. It inflates sport_chip into itself and sets a minimum size and
 * background. The icon, name and colors appear only once setSport supplies them, and setCollapsed
 * can then reduce the chip to the icon alone.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBindings
import app.databinding.SportChipBinding
import app.extensions.toPx
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Sport

class SportChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: SportChipBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.sport_chip, this)
        val sportChipIcon = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.sportChipIcon) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipIcon))
        val sportChipName = ViewBindings.findChildViewById<TextView>(this, R.id.sportChipName) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipName))
        val sportChipSpaceIconStart = ViewBindings.findChildViewById<Space>(this, R.id.sportChipSpaceIconStart) as Space?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipSpaceIconStart))
        binding = SportChipBinding(this, sportChipIcon, sportChipName, sportChipSpaceIconStart)
        // A generated id is given only when none was set, so the chip always has an id to be found
        // or constrained by.
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }
        minHeight = 26.toPx()
        minWidth = 26.toPx()
        setBackgroundResource(R.drawable.bg_event_type)
    }

    fun setCollapsed(collapsed: Boolean) {
        // GONE removes the name and its leading space from layout, so the chip shrinks toward its
        // minimum size.
        binding.sportChipName.visibility = if (collapsed) View.GONE else View.VISIBLE
        binding.sportChipSpaceIconStart.visibility = if (collapsed) View.GONE else View.VISIBLE
    }

    fun setSport(sport: Sport) {
        val color = sport.getColor(context)
        // Alpha 30 out of 255 makes the background tint about 12% opaque behind the fully colored
        // icon and name.
        backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 30))

        binding.sportChipIcon.setImageResource(sport.iconRes)
        binding.sportChipIcon.imageTintList = ColorStateList.valueOf(color)

        binding.sportChipName.setText(sport.nameRes)
        binding.sportChipName.setTextColor(color)
    }
}
