/*
 * Renders a string as a square QR bitmap.
 */
package qr

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws text as a QR code bitmap (zxing), black modules on a transparent ground: the sheet tints the
 * image with the event colour, which only the dark modules take.
 */
class QrCodeGenerator {

    fun generate(content: String, size: Int): Bitmap {
        // The margin hint asks zxing for a one-module quiet zone. The bitmap takes the matrix's
        // own width and height.
        val matrix = QRCodeWriter().encode(
            content, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 1)
        )
        // Pixels are stored row by row: with a width of 200, index 450 reads column 50 of row 2.
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.TRANSPARENT
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
