/*
 * Camera configuration: scale type, preview resolution, and a preview surface that may be null.
 */
package camera.preview

import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType

interface CameraSettings {

    fun setScaleType(scaleType: ScaleType)

    val preview: PreviewSurface?

    fun setPreviewResolution(resolution: Resolution)
}
