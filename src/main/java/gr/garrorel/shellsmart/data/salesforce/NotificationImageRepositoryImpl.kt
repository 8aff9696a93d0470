/*
 * Keeps notification bitmaps in memory, keyed by message id, for the lifetime of this instance.
 */
package gr.garrorel.shellsmart.data.salesforce

import android.graphics.Bitmap

class NotificationImageRepositoryImpl : NotificationImageRepository {

    /**
     * Values are nullable because deleteImage stores null under the key, so a later lookup for
     * that id returns null.
     */
    private val images = hashMapOf<String, Bitmap?>()

    override fun saveImage(messageId: String, bitmap: Bitmap) {
        images[messageId] = bitmap
    }

    override fun getMessageImage(messageId: String): Bitmap? {
        return images[messageId]
    }

    override fun deleteImage(messageId: String) {
        images[messageId] = null
    }
}
