/*
 * Read-only extension properties that return views the row binding already holds, under the names
 * the timetable code uses; nothing is created or inflated.
 */
package app.timetable

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.ProfileHeaderBinding

/*
 * The timetable row's views under the names of item_timetable's ids. The row's binding class
 * (ProfileHeaderBinding, created as EventTimeBinding) holds them under other names, in the order
 * of its constructor: breadcrumbBottom, breadcrumbLineBottom, breadcrumbLineTop, breadcrumbTop,
 * divider (as separator), icon (as statusIcon), subtitle, time, title.
 */

val ProfileHeaderBinding.breadcrumbTop: AppCompatImageView get() = actionIcon
/**
 * The two breadcrumb lines are typed only as View, unlike the breadcrumb images.
 */
val ProfileHeaderBinding.breadcrumbLineTop: View get() = divider
val ProfileHeaderBinding.breadcrumbBottom: AppCompatImageView get() = avatar
val ProfileHeaderBinding.breadcrumbLineBottom: View get() = badge
val ProfileHeaderBinding.icon: AppCompatImageView get() = statusIcon
