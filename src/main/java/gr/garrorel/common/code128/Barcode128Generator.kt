/*
 * Renders a string as a Code 128 barcode bitmap of the requested pixel size, and returns null
 * instead of throwing when ZXing rejects the content or the dimensions.
 */
package gr.garrorel.common.code128

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.oned.Code128Writer
import com.journeyapps.barcodescanner.BarcodeEncoder
import timber.log.Timber

class Barcode128Generator {
  fun getBitmap(barcode: String, width: Int, height: Int): Bitmap? =
    try {
      val bitMatrix = Code128Writer().encode(barcode, BarcodeFormat.CODE_128, width, height)
      val barcodeEncoder = BarcodeEncoder()
      barcodeEncoder.createBitmap(bitMatrix)
    } catch (e: IllegalArgumentException) {
      Timber.d(e)
      null
    } catch (e: WriterException) {
      Timber.d(e)
      null
    }
}
