/*
 * Draws station markers for the map clustering library. Single stations get a pin image, and
 * groups of more than two get a circle image with the group's size written in its middle. The
 * constructor turns text sizes and padding into pixels and decodes the pin once; fromResourceId
 * then builds a new bitmap for each cluster, shrinking the text until it fits. The context is held
 * weakly, so once it is gone cluster icons are not replaced and the library's own icon stays.
 */
package gr.garrorel.shellsmart.fragment.home.station;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.common.utils.map.clustering.ClusteredItem;

import java.lang.ref.WeakReference;

public class StationsRenderer extends DefaultClusterRenderer<ClusteredItem> {

    @NonNull
    private final WeakReference<Context> contextWeakReference;

    /**
     * Pixel values fixed in the constructor: the smallest text size (4sp), the horizontal room
     * kept free around the text (36dp) and the shrink step (2sp).
     */
    private final float mMinTextSize, mImagePadding, mTextSizeStep;
    private float mTextSize;

    @NonNull
    private final Paint mTextPaint;

    @NonNull
    private final BitmapDescriptor iconMapClusterBitmap;

    public StationsRenderer(@NonNull Context context, @NonNull GoogleMap map, @NonNull ClusterManager<ClusteredItem> clusterManager) {
        super(context, map, clusterManager);
        this.contextWeakReference = new WeakReference<>(context);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Starting text size of 18sp; for example 36 px when the scaled density is 2.
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, displayMetrics);
        mImagePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, displayMetrics);
        mTextSizeStep = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 2, displayMetrics);

        // One paint is shared by all clusters, so fromResourceId sets its colour and size again on
        // every call.
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconMapClusterBitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_map_pin));
    }

    @Override
    protected void onBeforeClusterItemRendered(ClusteredItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        markerOptions.icon(iconMapClusterBitmap);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<ClusteredItem> cluster, MarkerOptions markerOptions) {
        super.onBeforeClusterRendered(cluster, markerOptions);
        // The cluster's item count becomes the drawn text, for example "12".
        BitmapDescriptor bitmapDescriptor = fromResourceId(String.valueOf(cluster.getSize()));
        // A null descriptor means the context is gone; the marker then keeps whatever icon the
        // superclass set.
        if (bitmapDescriptor != null) {
            markerOptions.icon(bitmapDescriptor);
        }
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // Groups of one or two stations are drawn as separate pins; three or more become one
        // cluster marker.
        return cluster.getSize() > 2;
    }

    @Nullable
    private BitmapDescriptor fromResourceId(String resId) {

        // Check the weak reference
        if (contextWeakReference.isEnqueued()) {
            return null;
        }

        // Get the context
        Context context = contextWeakReference.get();

        // The context may have been collected, in which case no bitmap can be decoded.
        if (context == null) {
            return null;
        }

        // Decode the cluster background
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.map_cicle);

        // Make a copy of the bitmap to use the canvas
        Bitmap bmpCopy = bmp.copy(Bitmap.Config.ARGB_8888, true);

        // A Canvas needs a mutable bitmap, which is why the drawing goes onto the ARGB_8888 copy
        // rather than the decoded bmp.
        Canvas canvas = new Canvas(bmpCopy);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.txtBlack));

        // Measure text width
        Rect bounds = new Rect();

        float textSize = mTextSize;
        mTextPaint.setTextSize(textSize);
        mTextPaint.getTextBounds(resId, 0, resId.length(), bounds);

        int width = bmpCopy.getWidth();

        // Shrinks the text in steps until it fits the width minus padding or reaches the minimum.
        // Example: a 100 px wide circle allows 64 px; if "1234" measures 80 px at the start size,
        // the size drops by one step at a time, re-measuring each time, and Math.max keeps it from
        // going below the minimum.
        while (bounds.width() > width - mImagePadding && bounds.width() > mMinTextSize && textSize > mMinTextSize) {
            textSize = Math.max(textSize - mTextSizeStep, mMinTextSize);
            mTextPaint.setTextSize(textSize);
            mTextPaint.getTextBounds(resId, 0, resId.length(), bounds);
        }

        // Draw the text
        canvas.drawText(resId, (width - bounds.width() - 4) / 2f, (bmpCopy.getHeight() + bounds.height()) / 2f, mTextPaint);

        // The text above is centred horizontally (less 4 px) with its baseline at half of the
        // bitmap height plus text height. The descriptor is built from the copy, so the decoded
        // original is no longer needed.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bmpCopy);
        bmp.recycle();
        return bitmapDescriptor;
    }
}
