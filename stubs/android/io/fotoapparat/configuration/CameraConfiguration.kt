// Stand-in for Fotoapparat's CameraConfiguration (see io/fotoapparat/Fotoapparat.kt): the selectors
// a camera is set up with, kept as given. Not the real library.
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off

data class CameraConfiguration(
    val flashMode: Iterable<Flash>.() -> Flash? = off(),
    val focusMode: Iterable<FocusMode>.() -> FocusMode? = autoFocus(),
    val previewFpsRange: Iterable<FpsRange>.() -> FpsRange? = highestFps(),
    val pictureResolution: Iterable<Resolution>.() -> Resolution? = highestResolution(),
    val previewResolution: Iterable<Resolution>.() -> Resolution? = highestResolution()
)
