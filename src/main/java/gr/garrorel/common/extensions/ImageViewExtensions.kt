package gr.garrorel.common.extensions

import android.view.ViewTreeObserver
import android.widget.ImageView
import gr.garrorel.common.code128.Barcode128Generator
import gr.garrorel.common.code128.Code128

/**
 * Draws the barcode once the image view has been measured, at its measured size.
 */
fun ImageView.queueBarcodeDraw(barcode: Code128) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                setImageBitmap(Barcode128Generator().getBitmap(barcode.data, measuredWidth, measuredHeight))
            }
        }
    })
}
