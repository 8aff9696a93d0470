/*
 * Declares storage of notification bitmaps keyed by message id, with save, lookup and delete.
 */
package gr.garrorel.shellsmart.data.salesforce

import android.graphics.Bitmap

interface NotificationImageRepository {
    fun saveImage(messageId: String, bitmap: Bitmap)
    fun getMessageImage(messageId: String): Bitmap?
    fun deleteImage(messageId: String)
}
