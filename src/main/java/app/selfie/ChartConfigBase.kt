/*
 * Defines two fixed Fotoapparat camera setups, one for the back lens and one for the front. Each
 * pairs a lens selector with a configuration. Both setups ask for the highest resolution at a 4:3
 * ratio for preview and picture, the highest frame rate and flash off. They differ only in the
 * lens and in the order of focus modes.
 */
package app.selfie

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.selector.aspectRatio
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import io.fotoapparat.selector.single

// Camera setups handed to the selfie view model
sealed class ChartConfigBase(
    val transform: (Iterable<LensPosition>) -> LensPosition?,
    val config: CameraConfiguration
) {

    object DefaultChartConfig : ChartConfigBase(
        transform = single(LensPosition.Back),
        config = CameraConfiguration(
            pictureResolution = aspectRatio(1.3333334f, highestResolution(), 0.0),
            previewResolution = aspectRatio(1.3333334f, highestResolution(), 0.0),
            previewFpsRange = highestFps(),
            flashMode = off(),
            focusMode = firstAvailable(single(FocusMode.ContinuousFocusPicture), autoFocus(), fixed())
        )
    )

    object AltChartConfig : ChartConfigBase(
        transform = single(LensPosition.Front),
        config = CameraConfiguration(
            pictureResolution = aspectRatio(1.3333334f, highestResolution(), 0.0),
            previewResolution = aspectRatio(1.3333334f, highestResolution(), 0.0),
            previewFpsRange = highestFps(),
            flashMode = off(),
            focusMode = firstAvailable(fixed(), autoFocus())
        )
    )
}
