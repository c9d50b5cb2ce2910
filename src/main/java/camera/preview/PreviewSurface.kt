/*
 * Closed set of preview targets: a wrapped, possibly null SurfaceTexture, or Surface.
 */
package camera.preview

import android.graphics.SurfaceTexture

sealed class PreviewSurface() {

    data class Texture(val surfaceTexture: SurfaceTexture?) : PreviewSurface()

    class Surface protected constructor() : PreviewSurface() {

        /**
         * Every Surface instance equals every other, so the constant hash keeps equals and
         * hashCode consistent.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Surface

        override fun hashCode(): Int = 0

        override fun toString(): String = "Surface(surfaceHolder=null)"
    }
}
