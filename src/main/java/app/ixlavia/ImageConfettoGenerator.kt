/*
 * Supplies the confetti library with bitmap confetti.
 */
package app.ixlavia

import android.graphics.Bitmap
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import com.github.jinatonic.confetti.confetto.Confetto
import java.util.Random

/**
 * Makes each confetto from one of [images], picked at random.
 */
class ImageConfettoGenerator(private val images: List<Bitmap>) : ConfettoGenerator {
    /**
     * nextInt(size) returns 0 to size-1, so each image is equally likely; images must not be
     * empty, because nextInt(0) throws.
     */
    override fun generateConfetto(random: Random): Confetto =
        BitmapConfetto(images[random.nextInt(images.size)])
}
