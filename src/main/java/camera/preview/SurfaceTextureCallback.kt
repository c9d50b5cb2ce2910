/*
 * Handles a newly available texture: it stores the SurfaceTexture in the camera view's j field,
 * then calls countDown on g.
 */
package camera.preview

import android.graphics.SurfaceTexture
import android.view.TextureView
import io.fotoapparat.view.CameraView

class SurfaceTextureCallback(val cameraView: CameraView, textureView: TextureView) : (SurfaceTexture) -> Unit {


    override fun invoke(surfaceTexture: SurfaceTexture) {
        cameraView.j = surfaceTexture
        cameraView.g.countDown()
    }


}
