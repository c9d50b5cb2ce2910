// Stand-ins for Fotoapparat's selector functions (see io/fotoapparat/Fotoapparat.kt): each picks one
// of the values a camera offers. Not the real library.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

fun <T> single(preference: T): Iterable<T>.() -> T? = { firstOrNull { it == preference } }

fun <T> firstAvailable(vararg selectors: Iterable<T>.() -> T?): Iterable<T>.() -> T? =
    { selectors.asSequence().mapNotNull { it(this) }.firstOrNull() }

fun front(): Iterable<LensPosition>.() -> LensPosition? = single(LensPosition.Front)

fun back(): Iterable<LensPosition>.() -> LensPosition? = single(LensPosition.Back)

fun highestResolution(): Iterable<Resolution>.() -> Resolution? = { maxByOrNull { it.width * it.height } }

fun aspectRatio(
    aspectRatio: Float,
    selector: Iterable<Resolution>.() -> Resolution? = highestResolution(),
    tolerance: Double = 0.0
): Iterable<Resolution>.() -> Resolution? = {
    filter { abs(it.width.toDouble() / it.height - aspectRatio) <= aspectRatio * tolerance + 1e-3 }.selector()
}

fun highestFps(): Iterable<FpsRange>.() -> FpsRange? = { maxByOrNull { it.max } }

fun off(): Iterable<Flash>.() -> Flash? = single(Flash.Off)

fun autoFocus(): Iterable<FocusMode>.() -> FocusMode? = single(FocusMode.Auto)

fun fixed(): Iterable<FocusMode>.() -> FocusMode? = single(FocusMode.Fixed)

fun continuousFocusPicture(): Iterable<FocusMode>.() -> FocusMode? = single(FocusMode.ContinuousFocusPicture)
