/*
 * Registers a callback that is handed PreviewFrame objects from the preview.
 */
package camera.preview

import camera.frame.PreviewFrame

interface PreviewListenerHolder {


    fun setOnPreviewReady(callback: (PreviewFrame) -> Unit)
}
