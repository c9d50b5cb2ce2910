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
import androidx.savedstate.d_2
import c0.c_2
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.Sport
import util.Dimensions
import viewbinding.KoinApp

/**
 * Sport badge with an icon and a name, which can be collapsed to show the icon only.
 */
class SportChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: KoinApp

    init {
        LayoutInflater.from(context).inflate(R.layout.sport_chip, this)
        val sportChipIcon = d_2.d(this, R.id.sportChipIcon) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipIcon))
        val sportChipName = d_2.d(this, R.id.sportChipName) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipName))
        val sportChipSpaceIconStart = d_2.d(this, R.id.sportChipSpaceIconStart) as Space?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sportChipSpaceIconStart))
        binding = KoinApp(this, sportChipIcon, sportChipName, sportChipSpaceIconStart)
        // A generated id gives the chip an id when the layout did not set one.
        if (id == View.NO_ID) {
            id = View.generateViewId()
        }
        // The minimum size of 26 dp keeps a collapsed chip at least as large as its icon area.
        minHeight = Dimensions.dpToPx(26)
        minWidth = Dimensions.dpToPx(26)
        setBackgroundResource(R.drawable.bg_event_type)
    }

    /**
     * The spacer hides together with the name, so a collapsed chip has no leftover gap.
     */
    fun setCollapsed(collapsed: Boolean) {
        (binding.sportChipName as TextView).visibility = if (collapsed) View.GONE else View.VISIBLE
        (binding.sportChipSpaceIconStart as Space).visibility = if (collapsed) View.GONE else View.VISIBLE
    }

    fun setSport(sport: Sport) {
        val color = sport.getColor(context)
        // The background uses the sport color at alpha 30 out of 255, a faint tint, while the icon
        // and text use the full color.
        backgroundTintList = ColorStateList.valueOf(c_2.c(color, 30))

        (binding.toggleIcon as AppCompatImageView).setImageResource(sport.iconRes)
        (binding.toggleIcon as AppCompatImageView).imageTintList = ColorStateList.valueOf(color)

        (binding.sportChipName as TextView).setText(sport.nameRes)
        (binding.sportChipName as TextView).setTextColor(color)
    }
}
