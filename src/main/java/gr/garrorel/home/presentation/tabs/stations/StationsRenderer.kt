/*
 * Draws station markers on a Google Map through the clustering utility. A single station gets a
 * fixed pin bitmap, while a group of three or more gets a circle bitmap with its count drawn on
 * it. Sizes are converted from sp and dp once in init, and the one Paint is reused, with its text
 * size set again on every call. The Context is held weakly; if it has been cleared, no count icon
 * is built and the marker keeps the icon it already has.
 */
package gr.garrorel.home.presentation.tabs.stations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import gr.garrorel.shellsmart.R
import java.lang.ref.WeakReference

class StationsRenderer(context: Context, googleMap: GoogleMap, clusterManager: ClusterManager<StationClusterItem>) :
    DefaultClusterRenderer<StationClusterItem>(context, googleMap, clusterManager) {

    private var mTextSize: Float

    /**
     * A weak reference lets the Context be collected even while the renderer is still attached to
     * the map.
     */
    private val contextWeakReference: WeakReference<Context> = WeakReference(context)

    private val mMinTextSize: Float

    private val mImagePadding: Float

    private val mTextSizeStep: Float

    private val mTextPaint: Paint

    /**
     * Decoded once and shared by every single-station marker.
     */
    private val iconMapClusterBitmap: BitmapDescriptor

    init {
        val resources = context.resources
        mTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 18F, resources.displayMetrics
        )
        mMinTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 4F, resources.displayMetrics
        )
        mImagePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 36F, resources.displayMetrics
        )
        mTextSizeStep = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 2F, resources.displayMetrics
        )
        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_map_pin)
        iconMapClusterBitmap = BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onBeforeClusterItemRendered(item: StationClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        markerOptions.icon(iconMapClusterBitmap)
    }

    /**
     * super sets the library's default cluster icon; it is replaced only when a count bitmap could
     * be built.
     */
    override fun onBeforeClusterRendered(cluster: Cluster<StationClusterItem>, markerOptions: MarkerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions)
        val fromResourceId = fromResourceId(cluster.size.toString())
        if (fromResourceId != null) {
            markerOptions.icon(fromResourceId)
        }
    }

    /**
     * Called when an existing cluster marker is reused for a cluster of a different size; if no
     * bitmap is returned, the marker keeps its previous icon.
     */
    override fun onClusterUpdated(cluster: Cluster<StationClusterItem>, marker: Marker) {
        val fromResourceId = fromResourceId(cluster.size.toString())
        fromResourceId?.also { descriptor ->
            marker.setIcon(descriptor)
        }
    }

    /**
     * One or two stations are shown as separate pins; three or more are merged into a count
     * bubble.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<StationClusterItem>): Boolean {
        return cluster.size > 2
    }

    private fun fromResourceId(clusterNumber: String): BitmapDescriptor? { // create new bitmap from existing resource
        if (contextWeakReference.isEnqueued) {
            return null
        }
        val context = contextWeakReference.get() ?: return null
        val resources = context.resources
        val sourceBitmap = BitmapFactory.decodeResource(resources, R.mipmap.map_cicle)
        // Canvas needs a mutable bitmap, so the decoded circle is copied as a mutable ARGB_8888
        // bitmap before anything is drawn on it.
        val hBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)

        val canvas = Canvas(hBitmap)

        mTextPaint.color = ContextCompat.getColor(context, R.color.txtBlack)

        val r = Rect()
        var textSize = mTextSize
        mTextPaint.textSize = textSize

        mTextPaint.getTextBounds(clusterNumber, 0, clusterNumber.length, r)

        // Shrinks the text in 2sp steps until it fits inside the bitmap width minus 36dp, stopping
        // at the 4sp floor. For example: 18, 16, 14 and so on. Each cluster starts again at 18sp.
        while (r.width() > hBitmap.width - mImagePadding && textSize > mMinTextSize) {
            textSize = (textSize - mTextSizeStep).coerceAtLeast(mMinTextSize)
            mTextPaint.textSize = textSize
            mTextPaint.getTextBounds(clusterNumber, 0, clusterNumber.length, r)
        }

        // The text is centred horizontally and shifted 2px left: for a width of 100 and a text
        // width of 30, x = (100 - 30 - 4) / 2 = 33.
        val x = (hBitmap.width - r.width() - 4) / 2f
        // drawText takes the baseline as y, so adding half the text height centres the text
        // vertically: for a height of 100 and a text height of 20, y = 60.
        val y = (hBitmap.height + r.height()) / 2f

        canvas.drawText(clusterNumber, x, y, mTextPaint)

        val icon = BitmapDescriptorFactory.fromBitmap(hBitmap)

        // Only the decoded source is recycled; the copy that was drawn on is the one passed to the
        // returned descriptor.
        sourceBitmap.recycle()

        return icon
    }
}
