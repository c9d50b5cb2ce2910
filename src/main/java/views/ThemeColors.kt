package views

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors

/**
 * The color the view's theme gives [attrRes], e.g. R.attr.colorPrimary; throws when the theme does
 * not define it.
 */
@ColorInt
fun View.colorResOf(@AttrRes attrRes: Int): Int = MaterialColors.getColor(this, attrRes)
