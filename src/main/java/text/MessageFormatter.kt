/*
 * Builds the result in a SpannableStringBuilder, so spans in both the format and the arguments
 * survive the substitutions.
 */
package text

import android.text.SpannableStringBuilder

/**
 * String formatting that keeps spans: each `%1$s` ... (or plain `%s`, taken in order) in the
 * format is replaced by its argument with the argument's spans, and `%%` by a percent sign.
 */
object MessageFormatter {
    /**
     * Group 1 holds the optional argument number and group 2 the conversion: "%2$s" gives 2 and s,
     * while "%%" gives an empty group and %.
     */
    private val placeholder = Regex("%(?:(\\d+)\\$)?([s%])")

    @JvmStatic
    fun format(format: CharSequence, vararg args: CharSequence): SpannableStringBuilder {
        val result = SpannableStringBuilder(format)
        var next = 0
        var start = 0
        while (true) {
            val match = placeholder.find(result, start) ?: break
            val replacement: CharSequence = when {
                match.groupValues[2] == "%" -> "%"
                // Numbers are 1-based, so %1$s takes args[0]. A number past the last argument
                // throws IndexOutOfBoundsException.
                match.groupValues[1].isNotEmpty() -> args[match.groupValues[1].toInt() - 1]
                else -> args[next++]
            }
            result.replace(match.range.first, match.range.last + 1, replacement)
            // The search resumes after the inserted text, so a % inside an argument is never read
            // as a placeholder. For example, format("%s%%", "a%s") first gives "a%s%%" with start
            // 3, then "a%s%" with start 4.
            start = match.range.first + replacement.length
        }
        return result
    }
}
