/*
 * Builds the final selfie bitmap from a camera photo. The photo is scaled, mirrored for
 * AltChartConfig and rotated upright. It is then optionally layered with a loaded overlay image
 * and, for dynamic overlays with a finished participant, a rendered data-bound view. Overlay
 * loading and view inflation run on the caller's dispatcher, while the bitmap work runs on
 * Dispatchers.Default. prepare() runs first, then the result is stored in imageData and save() is
 * called last.
 */
package app.selfie

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.fotoapparat.result.BitmapPhoto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import nl.meetmijntijd.greatrun.R
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.measureAndLayout as layoutView
import nu.veldezo.event_core.mirrorBitmap
import nu.veldezo.event_core.rotateBitmap
import nu.veldezo.event_core.scaleBitmap
import nu.veldezo.event_core.toBitmap as viewToBitmap
import app.util.bitmapOverlay

/**
 * camFacing decides whether the photo is mirrored; a null selected keeps the oriented photo with
 * no overlay layer.
 */
suspend fun SelfieViewModel.processPhoto(selected: SelfieOverlay?, photo: BitmapPhoto, camFacing: ChartConfigBase, appContext: Context) {
    prepare()

    // Each branch yields a Bitmap or null; null arises only when loadOverlayDrawable returns null,
    // and it is still written to imageData below.
    val photoBitmap = if (selected != null) {
        if (selected.dynamic) {
            val selfieOverlay = loadOverlayDrawable(appContext, selected.imageUrl)
            if (selfieOverlay != null) {
                val participant = participant.value
                // The participant layer exists only when the participant has a finishTime;
                // otherwise only the overlay image is composited.
                val overlaySelfie: ViewDataBinding? =
                    if (participant?.finishTime != null) {
                        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(appContext), R.layout.overlay_selfie, null, false)
                            .apply {
                                // binding variable id of the participant
                                setVariable(2, participant)
                                // Applies the bound participant immediately, so the view holds its
                                // values before it is drawn into a bitmap.
                                executePendingBindings()
                            }
                    } else {
                        null
                    }

                // Inflation and binding stay on the calling context; only scaling, rotation and
                // compositing move to the background pool.
                withContext(Dispatchers.Default) {
                    val photoResized = photo.bitmap.scaleBitmap(1024, 1024)
                    val selfieOverlayResized = selfieOverlay.scaleBitmap(1024, 1024)
                    // Rotation is the negative of the reported rotationDegrees, so a reported 90
                    // rotates by -90; AltChartConfig mirrors before rotating.
                    val rotated = when (camFacing) {
                        is ChartConfigBase.AltChartConfig   ->
                            photoResized.mirrorBitmap().rotateBitmap(-photo.rotationDegrees.toFloat())
                        is ChartConfigBase.DefaultChartConfig  ->
                            photoResized.rotateBitmap(-photo.rotationDegrees.toFloat())
                    }

                    if (overlaySelfie != null) {
                        // The view is sized to 1024 by 1024 before viewToBitmap draws it, matching
                        // the scaled photo and overlay.
                        overlaySelfie.root.layoutView(1024, 1024)
                        // Layers stack with the rotated photo at the bottom, the overlay image on
                        // it and the participant view on top.
                        bitmapOverlay(
                                bitmapOverlay(
                                    rotated,
                                    selfieOverlayResized
                                ), overlaySelfie.root.viewToBitmap()
                        )
                    } else {
                        bitmapOverlay(rotated, selfieOverlayResized)
                    }
                }
            } else {
                null
            }
        } else {
            // Static overlays take the same path as dynamic ones, minus the participant view
            // layer.
            val selfieOverlay = loadOverlayDrawable(appContext, selected.imageUrl)
            if (selfieOverlay != null) {
                withContext(Dispatchers.Default) {
                    val photoResized = photo.bitmap.scaleBitmap(1024, 1024)
                    val selfieOverlayResized = selfieOverlay.scaleBitmap(1024, 1024)
                    bitmapOverlay(
                            when (camFacing) {
                                is ChartConfigBase.AltChartConfig   ->
                                    photoResized.mirrorBitmap().rotateBitmap(-photo.rotationDegrees.toFloat())

                                is ChartConfigBase.DefaultChartConfig ->
                                photoResized.rotateBitmap(-photo.rotationDegrees.toFloat())
                            },
                            selfieOverlayResized
                    )
                }
            } else {
                null
            }
        }
    } else withContext(Dispatchers.Default) {
        val photoResized = photo.bitmap.scaleBitmap(1024, 1024)
        when (camFacing) {
            is ChartConfigBase.AltChartConfig   ->
                photoResized.mirrorBitmap()
                    .rotateBitmap(
                            -photo.rotationDegrees.toFloat()
                    )
            is ChartConfigBase.DefaultChartConfig  ->
                photoResized
                    .rotateBitmap(
                            -photo.rotationDegrees.toFloat()
                    )
        }
    }

    // Assigned even when null, before save() runs.
    imageData.value = photoBitmap
    Timber.d( "SELFIE | Processing done. Saving started.")
    save()
}
