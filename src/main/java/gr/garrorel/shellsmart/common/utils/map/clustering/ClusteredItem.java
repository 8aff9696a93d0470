/*
 * Marker data for the map clustering library: a fixed position plus a drawable resource id for its
 * icon.
 */
package gr.garrorel.shellsmart.common.utils.map.clustering;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class ClusteredItem implements ClusterItem{

    private final LatLng mPosition;
    /**
     * The resource id is exposed both as this public final field and through getPictureResource.
     */
    public final int pictureResource;

    public ClusteredItem(LatLng mPosition, int pictureResource) {
        this.mPosition = mPosition;
        this.pictureResource = pictureResource;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    public int getPictureResource() {
        return pictureResource;
    }

    /**
     * No title or snippet is provided, so both getters return null.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

}
