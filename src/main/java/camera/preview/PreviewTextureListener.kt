/*
 * Forwards a newly available SurfaceTexture to the callback and ignores size changes and frame
 * updates.
 */
package camera.preview

import android.graphics.SurfaceTexture
import android.view.TextureView

class PreviewTextureListener(val callback: (SurfaceTexture) -> Unit) :
    TextureView.SurfaceTextureListener {


    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {

        callback(surface)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Returning true tells the TextureView to release the texture itself after this call, so
     * nothing should draw to it afterwards.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }
}
