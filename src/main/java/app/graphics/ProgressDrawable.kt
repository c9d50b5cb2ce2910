/*
 * Draws a ring-shaped progress indicator whose state lives in fields. setColors, setStrokeWidth
 * and setProgress change those fields and invalidate; draw reads them on each frame. The stroke
 * width goes into both paints so that track and arc line up. The bounds are inset by half the
 * width so the stroke stays inside the drawable. Progress is kept within 0..1; animation only
 * changes how a new value is reached.
 */
package app.graphics

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A progress donut: a faint full ring with the progress drawn over it as an arc from the top,
 * clockwise, in the given colours (one colour each for consecutive segments). Progress runs from
 * 0 to 1; with animation on, a new progress sweeps from the old value.
 */
class ProgressDrawable(context: Context) : Drawable() {
    /**
     * Used to turn the default 4 dp stroke into pixels.
     */
    private val density = context.resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Draw sets this alpha again, because setting the paint's colour there overwrites it.
        alpha = 40
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()
    /**
     * On by default; turn it off before calling setProgress to make values apply at once.
     */
    private var animated = true
    /**
     * Opaque black until setColors is called. It must not be empty, since draw reads the first
     * entry and divides by the size.
     */
    private var colors = intArrayOf(0xFF000000.toInt())
    private var progress = 0f

    init {
        // Sets the default stroke of 4 dp in pixels, for example 12 px at density 3.
        setStrokeWidth((4 * density).toInt())
    }

    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }

    fun setStrokeWidth(width: Int) {
        trackPaint.strokeWidth = width.toFloat()
        arcPaint.strokeWidth = width.toFloat()
        invalidateSelf()
    }

    fun setColors(colors: IntArray) {
        this.colors = colors
        invalidateSelf()
    }

    /** Sets the progress to [to]; when animated, it sweeps there from [from]. */
    fun setProgress(from: Float, to: Float) {
        // coerceIn leaves NaN unchanged, so NaN is mapped to 0 here; otherwise 1.4 becomes 1 and
        // -0.2 becomes 0.
        val target = to.coerceIn(0f, 1f).takeUnless { it.isNaN() } ?: 0f
        // Without animation the value applies at once and no animator is created.
        if (!animated) {
            progress = target
            invalidateSelf()
            return
        }
        // The start value is clamped too. Each call starts a new animator, which runs for
        // ValueAnimator's default duration.
        ValueAnimator.ofFloat(from.coerceIn(0f, 1f), target).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidateSelf()
            }
        }.start()
    }

    override fun draw(canvas: Canvas) {
        // The stroke is centred on the oval, so insetting by half its width keeps the whole stroke
        // within the bounds.
        val inset = arcPaint.strokeWidth / 2
        bounds.set(getBounds())
        bounds.inset(inset, inset)
        trackPaint.color = colors.first()
        // Setting the colour also resets the alpha, so the faint 40 of 255 is applied again after
        // it.
        trackPaint.alpha = 40
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        // Each colour gets an equal share of the circle: with three colours, each covers 120
        // degrees.
        val segment = 360f / colors.size
        // drawArc measures angles clockwise from three o'clock, so -90 starts the arc at twelve
        // o'clock.
        var start = -90f
        // Example: progress 0.5 with three colours gives 180 degrees, drawn as 120 in the first
        // colour and 60 in the second; the third colour is skipped.
        var remaining = progress * 360f
        for (color in colors) {
            if (remaining <= 0f) break
            val sweep = minOf(segment, remaining)
            arcPaint.color = color
            canvas.drawArc(bounds, start, sweep, false, arcPaint)
            start += sweep
            remaining -= sweep
        }
    }

    override fun setAlpha(alpha: Int) {
        arcPaint.alpha = alpha
    }

    /**
     * Both paints take the filter, so the track and the arc are tinted alike.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        arcPaint.colorFilter = colorFilter
        trackPaint.colorFilter = colorFilter
    }

    /**
     * Translucent because the track is drawn at low alpha and the area outside the ring stays
     * empty.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
