/*
 * JvmName puts every function here in one Java class, ColorStateListsKt, whatever the function
 * does. The navigation helpers all end in navigateSafe; the rest are small view, colour, bitmap
 * and live-data helpers that callers use directly.
 */
@file:JvmName("ColorStateListsKt")

package nu.veldezo.event_core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.blongho.country_data.Country
import com.google.android.material.navigation.NavigationBarView
import java.util.Locale

/**
 * Navigates only when the current destination (or a graph above it) has the action, so a second
 * tap during a transition, or a callback from a screen that is no longer shown, does nothing.
 */
fun NavController.navigateSafe(directions: NavDirections) {
    // A null current destination, as before a graph is set, is treated the same as a missing
    // action.
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

/**
 * Plain-function form for callers such as HeroTitleClickListener.
 */
fun navigate(navController: NavController, directions: NavDirections) {
    navController.navigateSafe(directions)
}

/**
 * Navigates with the nav host of the activity behind [context].
 */
fun navigate(context: Context, directions: NavDirections) {
    var base = context
    // Unwraps wrapper contexts, such as a view's theme wrapper, down to the activity; a context
    // with no activity beneath fails the cast.
    while (base !is FragmentActivity && base is ContextWrapper) {
        base = base.baseContext
    }
    // first throws when the activity holds no NavHostFragment among its fragments.
    val navHost = (base as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().first()
    navHost.navController.navigateSafe(directions)
}

/**
 * Opens the destination that declares [deepLink]; a link no destination declares is ignored.
 */
fun navigateToDeepLink(navController: NavController, deepLink: Uri) {
    // navigate with an unmatched uri throws, which this check avoids.
    if (navController.graph.hasDeepLink(deepLink)) {
        navController.navigate(deepLink)
    }
}

/**
 * Hands clicks on [view] to [onClick] with the holder's position at the time of the click; a holder
 * that is being removed has no position and its click is dropped.
 */
fun RecyclerView.ViewHolder.setOnViewClickListener(view: View, onClick: (Int) -> Unit) {
    view.setOnClickListener {
        // Read on click, not when bound, so a holder shifted by later inserts reports its new
        // position.
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            onClick(position)
        }
    }
}

fun RecyclerView.ViewHolder.setOnItemClickListener(onClick: (Int) -> Unit) {
    setOnViewClickListener(itemView, onClick)
}

/**
 * The same colour in every state.
 */
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/**
 * The selected item's icon and label take [indicatorColor], the others [iconColor].
 */
fun NavigationBarView.applyBottomNavColors(indicatorColor: Int, iconColor: Int) {
    // A state list takes the first set that matches; the empty set matches every state, so it must
    // come last or checked items would also get iconColor.
    val colors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(indicatorColor, iconColor)
    )
    itemIconTintList = colors
    itemTextColor = colors
}

/**
 * The country's name in the device language, e.g. "Niederlande" for "nl" on a German device.
 */
fun Country.countryLabel(): String = Locale("", alpha2).displayCountry.ifEmpty { name }

fun Context.transparentDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

/**
 * A spinning progress circle for an image that is still loading.
 */
fun Context.loadingDrawable(): Drawable = CircularProgressDrawable(this).apply {
    // Sizes are in pixels; start begins the spin, and without it the circle stays still.
    strokeWidth = 5f
    centerRadius = 30f
    start()
}

/**
 * Lays out a view that is not attached to a window at exactly [width] by [height] pixels, so it can
 * be drawn.
 */
fun View.measureAndLayout(width: Int, height: Int) {
    // EXACTLY makes the view take these sizes whatever its layout params say, and layout then
    // gives it bounds so toBitmap can draw it.
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, measuredWidth, measuredHeight)
}

/**
 * Draws the view at its laid-out size; throws when it has not been laid out.
 */
fun View.toBitmap(): Bitmap = drawToBitmap()

/**
 * Filtering smooths the result; the aspect ratio is not kept, so pass matching sizes to avoid
 * stretching.
 */
fun Bitmap.scaleBitmap(width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(this, width, height, true)

/**
 * Flips the bitmap horizontally, as a front camera's preview shows it.
 */
fun Bitmap.mirrorBitmap(): Bitmap =
    Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { preScale(-1f, 1f) }, true)

/**
 * Rotates clockwise by [degrees] (counter-clockwise when negative).
 */
fun Bitmap.rotateBitmap(degrees: Float): Bitmap =
    Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees) }, true)

/**
 * Empties a list held in live data, e.g. before the first page of new results is added.
 */
fun <T> MutableLiveData<List<T>>.clear() {
    // A new empty list replaces the old one instead of changing it, so observers are notified; as
    // a setValue, it must run on the main thread.
    value = emptyList()
}
