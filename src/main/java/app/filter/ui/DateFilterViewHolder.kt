/*
 * Binds one date filter row: the option title (its container hidden when there is none), a
 * placeholder hint, the stored value shown as a short UTC date-time, and a valid icon and a tinted
 * clear icon whose visibility follows the value. Taps on the field and on the clear icon both go
 * to FilterDateClickListener, told apart by the index 0 or 1. After the bind, DateTextWatcher
 * switches the two icons as the field text changes.
 */
package app.filter.ui

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.EmailInputBinding
import app.theme.EventColors
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.FilterOption
import app.util.formatDateTime

class DateFilterViewHolder(
    public val binding: EmailInputBinding,
    val onValueChanged: (String, String?) -> Unit
) : FilterViewHolder<String>(binding) {
    override fun bind(value: String?, option: FilterOption) {

        binding.errorText.text = option.title ?: ""
        binding.errorContainer.isVisible = option.title != null

        binding.emailEditText.hint = option.placeholder ?: ""

        binding.emailEditText.setOnClickListener(
            FilterDateClickListener(this, option, 0)
        )

        // The value is epoch seconds, shown in UTC; a non-numeric value yields an empty
        // field.
        binding.emailEditText.setText(
            value?.toLongOrNull()?.let {
                formatDateTime(
                    ZonedDateTime.ofInstant(
                        Instant.ofEpochSecond(it), ZoneOffset.UTC
                    ), FormatStyle.SHORT
                )
            } ?: ""
        )
        // The watcher is attached after setText, so restoring the stored value does not run it.
        binding.emailEditText.addTextChangedListener(DateTextWatcher(this))

        binding.validIcon.isVisible =
            value.isNullOrEmpty()

        binding.clearIcon.apply {
            imageTintList = ColorStateList.valueOf(
                EventColors.currentEvent?.colorPrimary?.let { Color.parseColor(it) } ?:
                ContextCompat.getColor(EventColors.context, R.color.colorPrimary))
            setOnClickListener(FilterDateClickListener(this@DateFilterViewHolder, option, 1))
            // Hidden only for a null value, so an empty string shows the clear icon while the
            // valid icon is shown too.
            isGone = value == null
        }
    }
}
