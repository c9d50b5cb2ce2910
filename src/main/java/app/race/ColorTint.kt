package app.race

import android.content.res.ColorStateList

/**
 * Holds a [ColorStateList] together with a single color value.
 *
 * @property colors the color state list
 * @property defaultColor a single color value
 */
class ColorTint(
    val colors: ColorStateList,
    val defaultColor: Int
)
